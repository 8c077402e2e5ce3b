package li.yapp.sdk.config

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.MessageString
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLBarcodeUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment

/**
 * Decides which screen a link opens: a fragment in the current tab, a new activity, an action of
 * the app (native:/action/...), or an outside app. Screens are looked up by the function name in
 * the link's path (.../tab/<function>/<id>), so that every feature screen is reached the same way
 * from a feed entry or a deep link.
 */
class YLRouter {

    /**
     * Actions of the app, named by the last part of native:/action/<name>.
     */
    enum class Action(val path: String) {
        /**
         * NONE's empty path is never matched by from(); NONE is only the fallback for a missing or
         * unknown name.
         */
        NONE(""),
        CLOSE("close"),
        REGISTRATION_OK("registration_ok"),
        LAUNCH("launch"),
        MEMBER_LOGOUT("member_logout"),
        LOGOUT("logout"),
        FAVORITE("favorite"),
        COPY("copy"),
        SHARE("share"),
        RESTART("restart"),
        PURCHASE("purchase"),
        RESTORE("restore"),
        SUBSCRIBE("subscribe"),
        VIDEO("video"),
        POPUP("popup"),
        ROUTE("route");

        companion object {
            /**
             * The match is exact and case-sensitive: "close" gives CLOSE, while "Close", "" or
             * null give NONE.
             */
            fun from(path: String?): Action = entries.firstOrNull { it.path.isNotEmpty() && it.path == path } ?: NONE
        }
    }

    companion object {
        private const val PACKAGE_FEATURES = "li.yapp.sdk.features"
        /**
         * Extra that tells a screen started in its own activity by showFragment that it has no tab
         * bar; it is always false there.
         */
        const val BUNDLE_IS_IN_TAB_BAR = "BUNDLE_IS_IN_TAB_BAR"
        /**
         * Argument key under which a screen receives the link it was opened for.
         */
        const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"

        /**
         * Screens by the function name that follows "tab" in a link's path. A name is resolved
         * when the link is opened, so a feature whose screen is not in the build is reported as
         * unsupported instead of failing the router.
         */
        private val screens: Map<String, String> = mapOf(
            "custom" to "$PACKAGE_FEATURES.webview.presentation.view.YLCustomDetailFragment",
            "web" to "$PACKAGE_FEATURES.webview.presentation.view.YLCustomDetailFragment",
            "pdf" to "$PACKAGE_FEATURES.webview.presentation.view.YLPDFFragment",
            "home" to "$PACKAGE_FEATURES.animationlayout.presentation.view.YLHomeFragment",
            "home_vertical" to "$PACKAGE_FEATURES.animationlayout.presentation.view.YLHomeVerticalFragment",
            "home_horizontal" to "$PACKAGE_FEATURES.animationlayout.presentation.view.YLHomeHorizontalFragment",
            "home_flip" to "$PACKAGE_FEATURES.animationlayout.presentation.view.YLHomeFlipFragment",
            "home_mosaic" to "$PACKAGE_FEATURES.animationlayout.presentation.view.YLHomeMosaicFragment",
            "home_circle" to "$PACKAGE_FEATURES.animationlayout.presentation.view.YLHomeCircleFadeFragment",
            "atom" to "$PACKAGE_FEATURES.atom.presentation.view.AtomFragment",
            "bio" to "$PACKAGE_FEATURES.freelayout.YLBioFragment",
            "freelayout" to "$PACKAGE_FEATURES.freelayout.YLBioFragment",
            "scrollmenu" to "$PACKAGE_FEATURES.scrollmenu.presentation.view.YLScrollMenuFragment",
            "weldetor" to "$PACKAGE_FEATURES.weldetor.presentation.view.YLWeldetorFragment",
            "news" to "$PACKAGE_FEATURES.news.presentation.view.YLNewsFragment",
            "pr" to "$PACKAGE_FEATURES.news.presentation.view.YLPrDetailFragment",
            "notification" to "$PACKAGE_FEATURES.notification.presentaion.view.YLNotificationFragment",
            "coupon" to "$PACKAGE_FEATURES.coupon.presentation.view.YLCouponFragment",
            "coupon_detail" to "$PACKAGE_FEATURES.coupon.presentation.view.YLCouponDetailFragment",
            "shop" to "$PACKAGE_FEATURES.shop.presentation.view.YLShopFragment",
            "shop_list" to "$PACKAGE_FEATURES.shop.presentation.view.YLShopListFragment",
            "checkin" to "$PACKAGE_FEATURES.shop.presentation.view.GPSCheckinFragment",
            "photo" to "$PACKAGE_FEATURES.photo.presentation.view.YLPhotoFragment",
            "photo_detail" to "$PACKAGE_FEATURES.photo.presentation.view.YLPhotoDetailFragment",
            "photoframe" to "$PACKAGE_FEATURES.photoframe.presentation.view.YLPhotoFrameFragment",
            "barcode_history" to "$PACKAGE_FEATURES.barcode.presentation.view.YLBarcodeReaderHistoryFragment",
            "ebook" to "$PACKAGE_FEATURES.ebook.presentation.view.YLBookFragment",
            "book" to "$PACKAGE_FEATURES.ebook.presentation.view.YLBookDetailFragment",
            "catalog" to "$PACKAGE_FEATURES.catalog.presentation.view.YLProductFragment",
            "product" to "$PACKAGE_FEATURES.catalog.presentation.view.YLProductDetailFragment",
            "valvilia" to "$PACKAGE_FEATURES.valvilia.presentation.view.YLValviLiaListFragment",
            "video" to "$PACKAGE_FEATURES.video.presentation.view.YLVideoFragment",
            "pointcard" to "$PACKAGE_FEATURES.point2.presentation.view.YLPointCardFragment",
            "mypage" to "$PACKAGE_FEATURES.point1.presentation.view.YLMypageFragment",
            "stampcard" to "$PACKAGE_FEATURES.stamp.presentation.view.YLStampCardFragment",
            "favorite" to "$PACKAGE_FEATURES.favorite.presentation.view.YLFavoriteFragment",
            "form" to "$PACKAGE_FEATURES.form2.presentation.view.Form2Fragment",
            "form2" to "$PACKAGE_FEATURES.form2.presentation.view.Form2Fragment",
            "healthcare" to "$PACKAGE_FEATURES.healthcare.presentation.view.HealthConnectFragment",
            "legal" to "$PACKAGE_FEATURES.legal.presentation.YLLegalFragment",
            "redirect" to "$PACKAGE_FEATURES.redirect.presentation.view.YLRedirectFragment",
        )

        /** The web detail screen for pages that stay inside the app. */
        private const val WEB_DETAIL_FRAGMENT = "$PACKAGE_FEATURES.webview.presentation.view.YLCustomDetailFragment"

        /** The photo pager, for a photo of an album (an image among the service's assets). */
        private const val PHOTO_ASSET_FRAGMENT = "$PACKAGE_FEATURES.photo.presentation.view.YLPhotoAssetFragment"

        /**
         * Outlives every screen, so work started from a click (popups, purchases, favourites)
         * is not cancelled when the screen that started it goes away.
         */
        @JvmStatic
        val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /**
         * Keyed by the activity's identity hash. An entry lives from
         * registerActivityResultLaunchers until that activity's onDestroy.
         */
        private val resultLaunchers = mutableMapOf<Int, androidx.activity.result.ActivityResultLauncher<Intent>>()

        /**
         * Registers, before the activity is started, the launcher used to open screens for a
         * result from the router (e.g. sign-in from an action link).
         */
        fun registerActivityResultLaunchers(activity: ComponentActivity) {
            // The identity hash makes the later lookup by the activity that getActivity() finds
            // match this key, whatever equals and hashCode the activity has.
            val key = System.identityHashCode(activity)
            // registerForActivityResult must be called before the activity reaches STARTED, or it
            // throws. A result with neither a valid barcode nor an AR link opens nothing; a
            // barcode result prefers its completion link over the raw code.
            resultLaunchers[key] = activity.registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
            ) { result ->
                // The barcode reader gives back the link made from the code it read (or the code).
                val data = result.data?.takeIf { it.getBooleanExtra(YLBarcodeReaderActivity.EX_IS_VALID_BARCODE, false) }
                (data?.getStringExtra(YLBarcodeReaderActivity.EX_BARCODE_COMPLETION) ?: data?.getStringExtra(YLBarcodeReaderActivity.INTENT_RESULT_BARCODE))?.let { redirectToFakeEntry(activity, it) }
                // AR gives back the link of the image that was tapped.
                result.data?.getStringExtra(YLARCoreActivity.EX_TRANSITION_URL)?.let { redirectToFakeEntry(activity, it) }
            }
            // Dropping the launcher on destroy keeps the map from holding a destroyed activity
            // through the callback that captures it.
            activity.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
                override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                    resultLaunchers.remove(key)
                }
            })
        }

        /**
         * Unwraps ContextWrappers, such as a themed wrapper around an activity, until an Activity
         * is found. The application context yields null, so callers treat a missing activity as
         * "do nothing".
         */
        private fun Context.getActivity(): Activity? {
            var context: Context? = this
            while (context is android.content.ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }

        /**
         * Goes through the application context, so any context, including a view's or a
         * fragment's, gives the same entry point.
         */
        private fun entryPoint(context: Context): ApplicationEntryPoint =
            EntryPointAccessors.fromApplication(context.applicationContext, ApplicationEntryPoint::class.java)

        /**
         * The action a link asks for, or NONE when it is not an action link of the app.
         */
        fun getAction(context: Context, url: String): Action {
            val uri = YLUri(context, url)
            if (!uri.isAction()) return Action.NONE
            // The action name is the third path segment of the link's http form; a link too short
            // to have one gives NONE.
            return Action.from(uri.httpUrl?.pathSegments?.getOrNull(2))
        }

        /**
         * The function name of an app link: the path segment after "tab" (/api/tab/coupon/1 or
         * /api/v1.1/tab/valvilia/1), or the first one after "api" for other app paths.
         */
        private fun functionName(context: Context, url: String): String? {
            val uri = YLUri(context, url)
            if (!uri.isYappli()) return null
            val segments = uri.httpUrl?.pathSegments ?: return null
            // The first "tab" decides. [api, tab, coupon, 1] gives "coupon", [api, v1.1, tab,
            // valvilia, 1] gives "valvilia", and [api, foo] gives "foo". A path that ends at "tab"
            // gives null.
            val tabIndex = segments.indexOf("tab")
            return if (tabIndex >= 0) segments.getOrNull(tabIndex + 1) else segments.getOrNull(1)
        }

        @Suppress("UNCHECKED_CAST")
        private fun loadFragmentClass(name: String): Class<out Fragment>? = try {
            Class.forName(name) as? Class<out Fragment>
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: LinkageError) {
            null
        }

        /**
         * The fragment class that shows a link and the arguments it starts with, or null when no
         * screen of the app shows it.
         */
        fun getFragmentClassWithArgument(context: Context, url: String): Pair<Class<out Fragment>?, Bundle?>? {
            // Result contract: null means no screen of the app shows the link. A pair with a null
            // class means the link is handled, but not by a fragment. Action links always give
            // null.
            if (getAction(context, url) != Action.NONE) return null
            val name = functionName(context, url) ?: return null
            // The barcode reader and AR are activities of their own and music plays in the main screen's music bar
            // (redirectToActivity starts or shows them): no fragment.
            if (name == "barcode" || name == "ar" || name == "music") return null to null
            // An unknown function name, or a screen that cannot be loaded, gives null.
            val klass = screens[name]?.let { loadFragmentClass(it) } ?: return null
            val argument = Bundle().apply {
                // Stored in YLUri's form, which the screens read back as their request URL.
                putString(BUNDLE_REQUEST_URL, YLUri(context, url).toString())
                // The completion parameter is taken from the raw link; when it is absent, null is
                // stored.
                if (name == "barcode_history") putString(YLBarcodeReaderActivity.EX_BARCODE_COMPLETION, Uri.parse(url).getQueryParameter("completion"))
                if (name == "pdf") putString("url", YLUri(context, url).toString()) // YLPDFFragment downloads its "url"
            }
            return klass to argument
        }

        fun redirectToActivity(context: Context, entry: YLCommonEntry): Router.RedirectResult =
            redirectToActivity(YLRedirectConfig.from(context).entry(entry).build())

        fun redirectToActivity(fragment: YLBaseFragment, entry: YLCommonEntry): Router.RedirectResult =
            redirectToActivity(YLRedirectConfig.from(fragment).entry(entry).build())

        fun redirectToFakeEntry(activity: Activity, url: String): Router.RedirectResult =
            redirectToActivity(YLRedirectConfig.from(activity).fakeEntry(url).build())

        /**
         * Opens the link of a web page or of a tab from a web view: an app screen when one shows
         * it, otherwise (force = false) Unsupported so the web view loads it itself.
         */
        fun redirectToUrl(fragment: YLBaseFragment, url: String, currentUrl: String = "", force: Boolean): Router.RedirectResult {
            val context = fragment.context ?: return Router.RedirectResult.Unsupported
            // A link equal to the page already shown is left to the web view, so that page does
            // not reopen itself as a new screen.
            if (url.isEmpty() || url == currentUrl) return Router.RedirectResult.Unsupported
            // Handled means one of three things: an action, a screen of the app (including the
            // (null, null) case for barcode, AR and music), or a non-http scheme such as tel:.
            val isHandled = getAction(context, url) != Action.NONE ||
                getFragmentClassWithArgument(context, url) != null ||
                !YLUri(context, url).isHttpOrHttps()
            // force sends even plain web pages through the router, which then opens them in the
            // app's web screen or in a browser.
            if (!force && !isHandled) return Router.RedirectResult.Unsupported
            return redirectToUrl(YLRedirectConfig.from(fragment).fakeEntry(url).build())
        }

        fun redirectToUrl(config: YLRedirectConfig): Router.RedirectResult = redirectToActivity(config)

        /**
         * Opens a deep link that started the app: only links that the allow list lets through.
         */
        fun redirectFromDeepLink(context: Context, url: String, referer: String): Router.RedirectResult {
            val allowDeeplinkUseCase = entryPoint(context).allowDeeplinkUseCase()
            // A deep link not on the allow list opens nothing and reports an error message.
            if (!allowDeeplinkUseCase.isAllowed(url)) {
                return Router.RedirectResult.Error(MessageString.Resource(R.string.deeplink_not_allowed_message))
            }
            // Links of the service are read as JSON feeds; anything else is shown as an HTML page.
            val type = if (YLUri(context, url).isYappli()) "application/json" else "text/html"
            return redirectToActivity(YLRedirectConfig.from(context).fakeEntry(url, type).build())
        }

        /**
         * Opens the route to a place in a map app.
         */
        fun redirectToRoute(activity: Activity, latLng: LatLng): Router.RedirectResult {
            // The destination is "lat,lng" as Double.toString prints it, e.g.
            // daddr=35.681,139.767. The decimal dot does not depend on the locale.
            val uri = Uri.parse("https://maps.google.com/maps?daddr=${latLng.latitude},${latLng.longitude}")
            return startIntent(activity, Intent(Intent.ACTION_VIEW, uri))
        }

        /**
         * Shows a screen as a popup over the current one.
         */
        suspend fun showScreenAsPopup(fragmentManager: FragmentManager, uri: Uri, fragment: Fragment) {
            // A fragment no longer attached to an activity shows no popup.
            val activity = fragment.activity ?: return
            entryPoint(activity).freeLayoutPopupLauncher().execute(activity, fragment, uri)
        }

        /**
         * Starts the app again from the launcher, closing every screen.
         */
        fun restartApp(context: Context) {
            // Without a launch intent for the package, no restart happens at all.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            // CLEAR_TASK together with NEW_TASK drops every activity of the task before the
            // launcher activity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
            context.getActivity()?.finish()
        }

        /**
         * Forgets the activation and settings of the app and starts it again, e.g. when the
         * product of the activation code is not bought.
         */
        fun resetApp(activity: Activity) {
            // Settings are removed before the restart, so the new start finds no activation.
            YLDefaultManager.getInstance(activity).removeAll()
            restartApp(activity)
        }

        /**
         * Opens what the config's entry links to.
         */
        fun redirectToActivity(config: YLRedirectConfig): Router.RedirectResult {
            val context = config.context
            // The config's link takes precedence over the entry's. Without either, or with an
            // empty href, nothing opens.
            val link = config.link ?: config.entry.urlYLLink ?: return Router.RedirectResult.Unsupported
            val url = link.href
            if (url.isEmpty()) return Router.RedirectResult.Unsupported

            // The e-book reader reads its book from its own extra rather than from the entry.
            if (config.activityClass == YLBookReaderActivity::class.java) {
                // The path excludes the query, so ".../book.PDF?v=2" counts as a PDF; any other
                // link is read as images.
                val contentType = if (link.type == "application/pdf" || Uri.parse(url).path.orEmpty().endsWith(".pdf", ignoreCase = true)) {
                    BookContentType.PDF
                } else {
                    BookContentType.IMAGE
                }
                return startIntent(context, YLBookReaderActivity.createIntent(context, contentType, config.entry))
            }

            // Order matters: actions come first, then check-in, barcode, AR, music, asset photos,
            // app screens, the web screen and finally outside apps. A barcode or AR link on an
            // activity with no registered launcher, or a music link outside YLMainActivity, falls
            // through to the later steps.
            val action = getAction(context, url)
            if (action != Action.NONE) return redirectToAction(config, action, url)

            // A check-in link starts the headless GPS check-in on the activity, not a screen of its own.
            if (functionName(context, url) == "checkin") (context.getActivity() as? FragmentActivity)?.let { GPSCheckinFragment.startCheckin(it.supportFragmentManager, Uri.parse(url).lastPathSegment.orEmpty()); return Router.RedirectResult.Success.NOP }

            // The barcode reader is an activity of its own, started for its result; the link's query names its
            // formats (type), whether it keeps a history (history=1) and the completion URL the code is added to.
            if (functionName(context, url) == "barcode") resultLaunchers[System.identityHashCode(context.getActivity())]?.let {
                val query = Uri.parse(url)
                // The caller's bundle is passed along. A history is kept only for history=1, so
                // history=true does not count.
                it.launch(Intent(context, YLBarcodeReaderActivity::class.java).putExtras(config.bundle)
                    .putExtra(YLBarcodeReaderActivity.EX_BARCODE_FORMATS, YLBarcodeUtil.parseBarcodeType(query.getQueryParameter("type")))
                    .putExtra(YLBarcodeReaderActivity.EX_HISTORY, query.getQueryParameter("history") == "1")
                    .putExtra(YLBarcodeReaderActivity.EX_BARCODE_COMPLETION, query.getQueryParameter("completion")))
                return Router.RedirectResult.Success.NOP
            }
            // AR is one too: it loads its images from the link and gives back the link of the one tapped.
            if (functionName(context, url) == "ar") resultLaunchers[System.identityHashCode(context.getActivity())]?.let {
                // The request URL is passed in YLUri's form; the AR screen loads its images from
                // it.
                it.launch(Intent(context, YLARCoreActivity::class.java).putExtra(YLARCoreActivity.EX_REQUEST_URL, YLUri(context, url).toString())
                    .putExtra(YLARCoreActivity.EX_CONTROLLER, "ar"))
                return Router.RedirectResult.Success.NOP
            }

            // A music link plays in the main screen's music bar, not in a screen of its own.
            if (functionName(context, url) == "music") (context.getActivity() as? YLMainActivity)?.let { it.showMusicPlayer(url); return Router.RedirectResult.Success.NOP }

            // A photo (an image among the service's assets) opens in the photo pager with its album's photos.
            if (link.type.startsWith("image/") && YLUri(context, url).isYappliAsset()) loadFragmentClass(PHOTO_ASSET_FRAGMENT)?.let { return showFragment(config, it, null) }

            // A (null, null) pair, meaning a barcode, AR or music link not handled above, skips
            // this step and falls through to the web or intent handling.
            getFragmentClassWithArgument(context, url)?.let { (klass, argument) ->
                if (klass != null) return showFragment(config, klass, argument)
            }

            val uri = YLUri(context, url)
            if (uri.isHttpOrHttps()) {
                // Pages of the service and HTML links open in the app's web screen unless the
                // config asks to send them out.
                if (!config.isSendExternalIntentOnHttp) {
                    // A page outside the service is shown as a web page, not read as a feed of the service.
                    if (!uri.isYappli()) config.link = YLLink(link.href, link.rel, "text/html", link.title)
                    // config.link may have been replaced just above, and that copy is what
                    // fragmentArguments stores as "link". BUNDLE_REQUEST_URL here holds the raw
                    // href, not YLUri's form.
                    loadFragmentClass(WEB_DETAIL_FRAGMENT)?.let {
                        return showFragment(config, it, Bundle().apply { putString(BUNDLE_REQUEST_URL, url) })
                    }
                }
                // Reached when the config asks for outside links or the web screen cannot be
                // loaded.
                return startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // tel:, mailto:, market: and other apps' schemes go to the app that handles them.
            return startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        private fun startIntent(context: Context, intent: Intent): Router.RedirectResult {
            // Starting an activity from a non-activity context requires NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                context.startActivity(intent)
                Router.RedirectResult.Success.Intent(intent)
            } catch (e: ActivityNotFoundException) {
                Router.RedirectResult.Error(MessageString.Resource(R.string.no_app_found_message))
            }
        }

        private fun fragmentArguments(config: YLRedirectConfig, argument: Bundle?): Bundle {
            // Later puts win: config.bundle overrides router arguments of the same name, and
            // "entry" and "link" override both. "link" is set only when the config has one.
            val gson = YLGsonUtil.gson()
            return Bundle().apply {
                argument?.let { putAll(it) }
                putAll(config.bundle)
                putString("entry", gson.toJson(config.entry))
                config.link?.let { putString("link", gson.toJson(it)) }
            }
        }

        /**
         * Shows a screen: inside the tab that asked for it (on its back stack), as the root of
         * the main screen when the config switches the global root, else in a new activity.
         */
        private fun showFragment(config: YLRedirectConfig, klass: Class<out Fragment>, argument: Bundle?): Router.RedirectResult {
            val context = config.context
            val fragment = try {
                // newInstance needs a public no-argument constructor; any failure is reported as
                // no data found.
                klass.newInstance()
            } catch (e: Exception) {
                return Router.RedirectResult.Error(MessageString.Resource(R.string.no_data_found))
            }
            fragment.arguments = fragmentArguments(config, argument)
            (fragment as? YLBaseFragment)?.navigationTitle = config.entry.title

            val activity = context.getActivity() as? FragmentActivity
            // The whole main content is replaced by a new root fragment built from the same
            // arguments, with no back stack entry.
            if (config.isSwitchGlobalRootFragment && activity is YLMainActivity) {
                val root = YLRootFragment().apply { arguments = fragmentArguments(config, argument) }
                root.navigationTitle = config.entry.title
                // commitAllowingStateLoss does not throw after the state is saved, but the change
                // may then be lost when the activity is restored.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.content, root)
                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                    .commitAllowingStateLoss()
                return Router.RedirectResult.Success.NOP
            }

            val host = config.fragment?.let { findContainer(it, config.parentFragmentId) }
            // An activityClass in the config forces a new activity even when a tab could hold the
            // screen.
            if (host != null && config.activityClass == null) {
                val (manager, containerId) = host
                manager.beginTransaction().apply {
                    replace(containerId, fragment)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    // Reordering lets the fragment manager optimise this transaction together with
                    // others run at the same time.
                    setReorderingAllowed(true)
                    // With isSkipBackstack, back does not return to the screen being replaced.
                    if (!config.isSkipBackstack) addToBackStack(null)
                    commitAllowingStateLoss()
                }
                return Router.RedirectResult.Success.NOP
            }

            // No tab to push onto: the screen gets its own activity with a root fragment.
            val activityClass = config.activityClass ?: YLFragmentBaseActivity::class.java
            val intent = Intent(context, activityClass).apply {
                putExtras(fragmentArguments(config, argument))
                // Tells the new activity that it shows no tab bar.
                putExtra(BUNDLE_IS_IN_TAB_BAR, false)
            }
            return startIntent(context, intent)
        }

        /**
         * The fragment manager and container to push a screen into: the tab root fragment that
         * holds [from], or the parent fragment's container given by [parentFragmentId].
         */
        private fun findContainer(from: Fragment, parentFragmentId: Int): Pair<FragmentManager, Int>? {
            // A parentFragmentId of 0 means none was given. Otherwise the screen goes into that
            // container of the parent's child manager; a fragment without a parent gives null, so
            // a new activity opens.
            if (parentFragmentId != 0) {
                val parent = from.parentFragment ?: return null
                return parent.childFragmentManager to parentFragmentId
            }
            var current: Fragment? = from
            while (current != null) {
                val parent = current.parentFragment
                // The nearest added YLRootFragment above [from] wins; one that is not added is
                // passed over and the search goes on upward.
                if (parent is YLRootFragment && parent.isAdded) {
                    return parent.childFragmentManager to R.id.content_fragment
                }
                current = parent
            }
            return null
        }

        /**
         * Except for SHARE and ROUTE, success is reported as soon as the work is started, not when
         * it finishes.
         */
        private fun redirectToAction(config: YLRedirectConfig, action: Action, url: String): Router.RedirectResult {
            val context = config.context
            // Query parameters are read from YLUri's form of the link.
            val uri = Uri.parse(YLUri(context, url).toString())
            return when (action) {
                Action.CLOSE -> {
                    // Closes the activity behind the context; with no activity, nothing closes but
                    // success is still reported.
                    context.getActivity()?.finish()
                    Router.RedirectResult.Success.Action(action)
                }
                Action.RESTART -> {
                    restartApp(context)
                    Router.RedirectResult.Success.restart
                }
                Action.LOGOUT -> {
                    entryPoint(context).authenticationManager().signOut(logoutResultHandler(context))
                    Router.RedirectResult.Success.Action(action)
                }
                Action.FAVORITE -> {
                    val itemId = uri.getQueryParameter("id").orEmpty()
                    // Starts as a failure, so an observer sees no success before toggleFavorite
                    // reports one.
                    val favoriteFlow = MutableStateFlow<Result<Boolean>>(Result.failure(IllegalStateException()))
                    val point = entryPoint(context)
                    // externalScope keeps the toggle running after the screen that asked for it
                    // closes.
                    externalScope.launch {
                        callbackFlow { toggleFavorite(point, itemId, context) }
                            .collect { favoriteFlow.value = it }
                    }
                    Router.RedirectResult.Success.Action(action, listOf(favoriteFlow))
                }
                Action.PURCHASE, Action.RESTORE, Action.SUBSCRIBE -> {
                    // A missing product_id becomes "", which is passed on as it is.
                    val productId = uri.getQueryParameter("product_id").orEmpty()
                    val billingManager = entryPoint(context).billingManager()
                    externalScope.launch {
                        when (action) {
                            Action.PURCHASE -> inAppPurchaseRedirect(context, billingManager, productId)
                            Action.RESTORE -> restoreRedirect(context, billingManager, productId, config)
                            else -> subscribeRedirect(context, billingManager, productId, config)
                        }
                    }
                    Router.RedirectResult.Success.billing
                }
                Action.VIDEO -> {
                    val launcher = entryPoint(context).videoDetailScreenLauncher()
                    val contentId = uri.getQueryParameter("content_id").orEmpty()
                    val contentType = uri.getQueryParameter("content_type").orEmpty()
                    externalScope.launch { executeRedirect(launcher, context, contentId, contentType) }
                    Router.RedirectResult.Success.function
                }
                Action.POPUP -> {
                    // A popup needs a fragment to host it; without one the action is unsupported.
                    val fragment = config.fragment ?: return Router.RedirectResult.Unsupported
                    // The url parameter names the popup's page; without it, the action link itself
                    // is used.
                    val popupUri = uri.getQueryParameter("url")?.let { Uri.parse(it) } ?: uri
                    externalScope.launch { showPopupRedirect(fragment.parentFragmentManager, popupUri.toString(), fragment) }
                    Router.RedirectResult.Success.function
                }
                Action.COPY -> {
                    val text = uri.getQueryParameter("text").orEmpty()
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                    // The text is both the clip's label and its content; a missing text copies "".
                    clipboard.setPrimaryClip(android.content.ClipData.newPlainText(text, text))
                    Router.RedirectResult.Success.function
                }
                Action.SHARE -> {
                    // text wins over url; with neither, an empty text is shared.
                    val text = uri.getQueryParameter("text") ?: uri.getQueryParameter("url").orEmpty()
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    // The chooser is always shown, even when only one app could take the text.
                    startIntent(context, Intent.createChooser(intent, null))
                }
                Action.ROUTE -> {
                    val lat = uri.getQueryParameter("lat")?.toDoubleOrNull()
                    val lng = uri.getQueryParameter("lng")?.toDoubleOrNull()
                    val activity = context.getActivity()
                    // A missing or non-numeric coordinate (e.g. lat=abc), or no activity, makes
                    // the route unsupported.
                    if (lat == null || lng == null || activity == null) Router.RedirectResult.Unsupported
                    else redirectToRoute(activity, LatLng(lat, lng))
                }
                // Handled by the screen that asked (registration, launch, member log-out).
                else -> Router.RedirectResult.Success.Action(action)
            }
        }
    }
}
