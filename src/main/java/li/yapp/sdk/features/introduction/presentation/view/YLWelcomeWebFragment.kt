/*
 * Shows the welcome screens as a chain of web pages. The link list and permission settings travel
 * in the fragment arguments, updateWebview loads the first link with MyWebViewClient, and that
 * client steps through the remaining links. Each navigation to a native-scheme URL advances
 * linkIndex, the state that overrideUrlLoading and handleUri share. On a carousel page it first
 * asks for the permissions tied to that link, then moves on. Other URLs go through YLRouter, and
 * the end of the chain hands control back to YLWelcomeActivity, either to its next screen or to
 * the main activity.
 */
package li.yapp.sdk.features.introduction.presentation.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION
import li.yapp.sdk.core.presentation.PermissionManager.Permission.ACCESS_COARSE_LOCATION
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

@AndroidEntryPoint
class YLWelcomeWebFragment(
) : Hilt_YLWelcomeWebFragment() {

    companion object {
        private const val EXTRA_WELCOME_WEB_DATA = "welcome_web_data"

        /**
         * Packs both lists into one parcelable argument so they survive fragment re-creation;
         * welcomeWebData reads them back under the same key.
         */
        fun createInstance(
            links: List<YLLink>,
            permissions: List<YLTabbarJSON.Feed.Permission>
        ): YLWelcomeWebFragment {
            val fragment = YLWelcomeWebFragment()

            val bundle = Bundle()
            val welcomeWebData = WelcomeWebData(
                links = links,
                permissionsList = permissions
            )
            bundle.putParcelable(EXTRA_WELCOME_WEB_DATA, welcomeWebData)
            fragment.arguments = bundle

            return fragment
        }
    }

    private val welcomeWebData: WelcomeWebData by lazy {
        // API 33 added the typed getParcelable overload; older versions need the deprecated
        // untyped call.
        val datum = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(EXTRA_WELCOME_WEB_DATA, WelcomeWebData::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<WelcomeWebData>(EXTRA_WELCOME_WEB_DATA)
        }
        // A missing argument yields a default-constructed WelcomeWebData instead of a crash.
        datum ?: WelcomeWebData()
    }

    private val viewModel: WelcomeWebViewModel by viewModels()

    inner class MyWebViewClient : BaseWebViewClient(null, alreadyMainActivityLaunched) {
        // Index of the link currently shown: 0 matches links[0] loaded in updateWebview, and only
        // handleUri advances it.
        private var linkIndex: Int = 0

        /**
         * リンクの読み込み画面遷移をオーバーライドします.
         * @param context コンテキスト.
         * @param webView {@link WebView} オブジェクト.
         * @param uri 遷移先のURI.
         */
        override fun overrideUrlLoading(context: Context, webView: WebView, uri: Uri): Boolean {
            val uriString = uri.toString()
            // native スキームのリンクの場合の挙動
            if(uri.scheme == "native") {
                // The size check keeps linkIndex from running past the list once the last link has
                // been passed.
                if (welcomeWebData.links.size > linkIndex) {
                    viewModel.addLoadedLink(welcomeWebData.links[linkIndex].href)
                }
                // A link counts as a carousel when its third path segment is "carousel", e.g. path
                // /p/q/carousel gives segments p, q, carousel, so index 2 matches; fewer segments
                // give "" and false.
                val isCarousel = if (welcomeWebData.links.size > linkIndex) {
                    val parsedHref = Uri.parse(welcomeWebData.links[linkIndex].href)
                    val pathSegments = parsedHref.pathSegments
                    val secondPath = pathSegments.getOrNull(2) ?: ""
                    secondPath == "carousel"
                } else {
                    false
                }
                if (isCarousel) {
                    val permissionMap = viewModel.findPermissionsListFromUrl(welcomeWebData, linkIndex)
                    // Only a carousel link with permissions attached takes the dialog path;
                    // otherwise the URI is handled at once below.
                    if (permissionMap.isNotEmpty()) {
                        viewModel.updateDisplayedPermission(welcomeWebData, linkIndex)

                        // パーミッションダイアログ表示
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Collects every permission already asked for, so a permission listed
                            // under several items is requested once.
                            val requestedPermissionList: ArrayList<PermissionManager.Permission> = arrayListOf()
                            permissionMap.forEach { item ->
                                val newPermissionList = item.permissions
                                    .filter {
                                        !requestedPermissionList.contains(it)
                                    }
                                // The request is skipped when nothing new is left or everything
                                // new is already granted.
                                val checkResult = permissionManager.checkPermissionStates(newPermissionList)
                                if (newPermissionList.isNotEmpty() && !checkResult.allGranted) {
                                    // Background location is removed from the first request and
                                    // asked for on its own, only if coarse location was granted in
                                    // that request.
                                    if (newPermissionList.contains(ACCESS_BACKGROUND_LOCATION)) {
                                        // 位置情報共有許可の場合
                                        val newPermissionArrayList = newPermissionList
                                            .filter {
                                                it != ACCESS_BACKGROUND_LOCATION
                                            }
                                        val requestResult = permissionManager.requestPermissions(newPermissionArrayList)
                                        if (requestResult.grantedPermissions.contains(ACCESS_COARSE_LOCATION)) {
                                            permissionManager.requestPermissions(listOf(ACCESS_BACKGROUND_LOCATION))
                                        }
                                    } else {
                                        permissionManager.requestPermissions(newPermissionList)
                                    }
                                }

                                requestedPermissionList.addAll(newPermissionList)
                            }
                            // Runs after the loop over all items, so the next page loads only once
                            // the permission requests are done.
                            handleUri(context, webView, uri)
                        }
                        // Returns true right away; navigation continues inside the coroutine.
                        return true
                    }
                }
                handleUri(context, webView, uri)
                return true
            }
            // Non-native URLs go to the router with the page currently shown (or "" if none).
            return when (val result = YLRouter.redirectToUrl(this@YLWelcomeWebFragment, uri.toString(), webView.url ?: "", false)) {
                is Router.RedirectResult.Success -> true
                Router.RedirectResult.Unsupported -> {
                    val ylUri = YLUri(context, uriString)
                    // Yappli の http(s) URL 以外はここでは読み込まない
                    if (!ylUri.isHttpOrHttps() || !ylUri.isYappli()) false
                    else {
                        webView.loadUrl(uriString,
                            getExtraHeaders(context, uriString)
                        )
                        true
                    }
                }
                is Router.RedirectResult.Error -> {
                    // Router errors show a snackbar and the navigation is consumed.
                    requireActivity().makeSnackbar(requireView(), result.errorMessage.get(context)).show()
                    true
                }
            }
        }

        // Advances linkIndex first, so link is the next entry, or null after the last one.
        fun handleUri(context: Context, webView: WebView, uri: Uri) {
            linkIndex++
            val url = uri.toString()
            val link = if (welcomeWebData.links.size > linkIndex) {
                welcomeWebData.links[linkIndex]
            } else {
                null
            }
            when {
                // リダイレクト場合、次のリンクを読み込みまま実施
                uri.path == null && link != null -> {
                    webView.loadUrl(link.href,
                        getExtraHeaders(context, url),
                    )
                }
                else -> when (YLRouter.getAction(context, uri.toString())) {
                    YLRouter.Action.CLOSE -> finish()
                    YLRouter.Action.REGISTRATION_OK -> registrationOk(context)
                    else -> {
                        // With no next link, a pathless or empty-path URI ends the chain and the
                        // activity moves to its next screen.
                        if (uri.path.isNullOrEmpty()) {
                            // 次画面遷移
                            (activity as? YLWelcomeActivity)?.moveNextScreen()
                            return
                        }
                        val currentUrl = webView.url
                        // ウェルカム画面以降ではYappliのメインアプリの画面を表示する
                        // リダイレクト先解析用インテントを生成
                        if (!uri.path.isNullOrEmpty()) {
                            // Any other path is routed as a redirect before returning to the main
                            // activity with the URI and the page it came from.
                            YLRedirectConfig.from(this@YLWelcomeWebFragment)
                                .fakeEntry(uri.toString())
                                .redirect()
                        }
                        (activity as? YLWelcomeActivity)?.returnToMainActivity(uri, currentUrl)
                    }
                }
            }
        }

        /**
         * 画面を終了します
         */
        override fun finish() {
            (activity as? YLWelcomeActivity)?.returnToMainActivity()
        }

        // No URL is treated as an exception in this client.
        override fun isExceptionUrl(url: String): Boolean {
            // 個別対応do無用
            return false
        }

        /**
         * ページ読み込み完了時にPage Viewを送信
         */
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            // One screen-tracking event per finished page; skipped when the URL is null or the
            // fragment is detached.
            url?.let { pageUrl ->
                activity?.let { AnalyticsManager.sendScreenTrackingForIntroduction(it, pageUrl) }
            }
        }
    }

    /**
     * False when the host is not a YLWelcomeActivity; read once, the first time MyWebViewClient is
     * built.
     */
    private val alreadyMainActivityLaunched:Boolean by lazy {
        val parentActivity = activity as? YLWelcomeActivity
        val already = parentActivity?.let { it.alreadyMainActivityLaunched } ?: false
        already
    }

    override fun updateWebview() {
        // With links present the client is installed before the first load so every later
        // navigation goes through it; with none the welcome step is skipped.
        if(!welcomeWebData.links.isNullOrEmpty()) {
            //　最初のリンク読み込み
            webView?.apply {
                webViewClient = MyWebViewClient()
                val url = welcomeWebData.links[0].href

                loadUrl(
                    context = requireContext(),
                    webView = this,
                    originalUrl = url,
                    extraHeaders = getExtraHeaders(requireContext(), url)
                )
                // Auto-reload is switched off once the first link is loading.
                isAutoReloading = false
            }
        } else {
            // リンク未設定の場合、次画面へ
            (activity as? YLWelcomeActivity)?.moveNextScreen()
        }
    }

    /**
     * The getter returns false for every instance; nothing here changes it.
     */
    override val isHandleBackPressed: Boolean
        get() = false

}
