/*
 * Shows a tab's web content in a WebView and connects it to the rest of the app, covering loading,
 * request headers, link routing, downloads, file uploads, full-screen video, SSL and load errors,
 * and form auto-fill. setupWebView configures the WebView and installs MyWebChromeClient and
 * MyDownloadListener. updateWebview chooses between loading a URL directly and running
 * LoadCmsSettingsJob, and each path installs a MyWebViewClient that reads the shared feed. Page
 * loads go through loadUrl or BaseWebViewClient.overrideUrlLoading, which add identification
 * headers for the app's own host and per-host headers from SharedPreferences for other hosts. Back
 * and forward availability is published as StateFlows built from WebView history, child fragments
 * and the full-screen view, and the flags pdfFragmentCalled, returningFromChooser and
 * isAutoReloading decide whether onCreateView and onResume rebuild or reload the page.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsWebSource
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.extension.showMessageDialog
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.findParentByClass
import li.yapp.sdk.core.presentation.extension.isDebuggable
import li.yapp.sdk.core.presentation.extension.isErrorViewVisible
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.observeHasFragments
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.databinding.FragmentCustomDetailBinding
import li.yapp.sdk.features.contact.presentation.view.YLContactDetailFragment
import li.yapp.sdk.features.legal.presentation.YLLegalDetailFragment
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView
import li.yapp.sdk.features.webview.presentation.javascriptinterface.CommonJavascriptInterface
import li.yapp.sdk.features.webview.presentation.javascriptinterface.FirebaseAnalyticsJavascriptInterface
import li.yapp.sdk.features.webview.presentation.util.YLFileChooserCallbackSetter
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.YLBrightness
import li.yapp.sdk.model.gson.YLContributor
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLOmni7
import okhttp3.OkHttpClient
import org.apache.commons.text.StringEscapeUtils

@AndroidEntryPoint
open class YLCustomDetailFragment : Hilt_YLCustomDetailFragment(), YLFileChooserCallbackSetter {

    /**
     * The ViewModel is created through the factory's creation callback with tabbarLink.href, so
     * tabbarLink must already be readable the first time customDetailViewModel is accessed, and
     * each ViewModel is keyed to the link the fragment was opened with.
     */
    internal val customDetailViewModel by viewModels<CustomDetailViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CustomDetailViewModel.Factory> { factory ->
                factory.create(tabbarLink.href)
            }
        }
    )

    /**
     * Kept across view recreations. onCreateView reuses it, with its WebView and loaded page,
     * whenever a PDF child was just shown or isAutoReloading is false, and onDestroyView detaches
     * its root so it can be attached again.
     */
    var binding: FragmentCustomDetailBinding? = null

    /** Fragmentを復帰させた場合にリロードするためのフラグ */
    @JvmField
    var isAutoReloading = true
    /**
     * Set by onActivityResult and consumed by the next onResume, which then skips its reload so
     * the page waiting for the upload result is not replaced.
     */
    private var returningFromChooser = false
    /**
     * MediaStore URI given to the camera as its output. onActivityResult falls back to it when the
     * chooser returns neither clip data nor a parsed result, which is the case after a photo is
     * taken.
     */
    private var cameraUri: Uri? = null
    // FileChooser
    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Set after a downloaded PDF is shown in a child fragment. onCreateView then keeps the
     * existing binding, and the next onResume clears the flag and only requests focus instead of
     * reloading.
     */
    private var pdfFragmentCalled = false

    internal var reloadOnResume = true

    /**
     * Coroutine that shows the loading screen after a delay, started in onViewCreated. hideLoading
     * cancels it when a page starts or fails, so the loading screen appears only when the first
     * page is slow.
     */
    private var loadingJob: Job? = null

    /**
     * Held so that back handling and onDestroyView can close a full-screen custom view.
     * setupWebView replaces it each time it runs.
     */
    internal var webChromeClient: MyWebChromeClient? = null

    /**
     * Mirrors view.canGoBack(), updated after every finished page in
     * MyWebViewClient.onPageFinished.
     */
    private val webViewBackstackExisted = MutableStateFlow(false)
    /**
     * True while the child fragment manager holds any fragment (for example the PDF viewer); the
     * collector in onViewCreated keeps it current.
     */
    internal val fragmentAdded = MutableStateFlow(false)
    /**
     * True between MyWebChromeClient.onShowCustomView and onHideCustomView.
     */
    private val customViewShown = MutableStateFlow(false)
    /**
     * True when any of the three sources can consume a back press. For example, with no WebView
     * history but a PDF child shown, canGoBack false and hasFragment true give true, and the
     * callback pops the child. The value starts as false and is computed only while something
     * collects it.
     */
    val enableGoBackFlow: StateFlow<Boolean> = combine(
        webViewBackstackExisted,
        fragmentAdded,
        customViewShown
    ) { canGoBack, hasFragment, hasCustomView ->
        canGoBack || hasFragment || hasCustomView
    }.stateIn(lifecycleScope, SharingStarted.WhileSubscribed(), false)
    /**
     * Mirrors view.canGoForward() after each finished page.
     */
    private val mutableEnableGoForwardFlow = MutableStateFlow(false)
    /**
     * Forward is offered only when the WebView has forward history and no child fragment covers
     * it. For example, canGoForward true with a PDF shown gives false, since goForwardWebView
     * would move the hidden WebView.
     */
    val enableGoForwardFlow: StateFlow<Boolean> = combine(
        mutableEnableGoForwardFlow,
        fragmentAdded,
    ) { canGoForward, hasFragment -> canGoForward && !hasFragment }
        .stateIn(lifecycleScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Load progress from 0 to 100 as reported by onProgressChanged. finishProgress and onPause
     * reset it to 0.
     */
    private val mutableProgressFlow = MutableStateFlow(0)
    val progressFlow: StateFlow<Int> = mutableProgressFlow

    /**
     * True only while progress is strictly between 0 and 100; false when a load has not started or
     * has finished.
     */
    private val mutableVisibleProgressBarFlow = MutableStateFlow(false)
    val visibleProgressBarFlow: StateFlow<Boolean> = mutableVisibleProgressBarFlow

    /**
     * Its enabled state follows enableGoBackFlow (collected in onViewCreated), so when nothing
     * here can go back the press falls through to the activity. The order matters: a full-screen
     * video is closed first, then a child fragment is popped, and only then does the WebView go
     * back.
     */
    internal val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                customViewShown.value -> webChromeClient?.onHideCustomView()
                childFragmentManager.backStackEntryCount > 0 -> childFragmentManager.popBackStack()
                else -> webView?.goBack()
            }
        }
    }

    /**
     * Subclasses that return false skip registering the callback in onCreate. goBackWebView still
     * runs the same logic on demand.
     */
    open val isHandleBackPressed: Boolean = true

    @Inject
    lateinit var defaultManager: YLDefaultManager

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var webFormAutoCompleteRepository: WebFormAutoCompleteRepository

    @Inject
    lateinit var ylAdIdManager: YLAdIDManager

    /**
     * Feed whose exception links, CSS entries, contributors and per-host header names drive the
     * web view clients. While it is null, pages on other hosts load without extra headers.
     * MyWebViewClient keeps the value it was built with, so setWebViewClient has to run again
     * after this changes.
     */
    internal var feed: YLCustomDetailJSON.Feed? = null

    /**
     * Called by MyDownloadListener right after it commits the PDF child fragment.
     */
    fun setPdfFragmentCalled() {
        pdfFragmentCalled = true
    }

    /**
     * Derived from binding, so it is null until onCreateView first inflates the layout.
     */
    val webView: YLSwipeRefreshWebView? get() = binding?.webview

    internal val loadingView: ComposeView? get() = binding?.loadingView

    /**
     * Called from BaseWebViewClient.onPageFinished so the progress bar hides even if the last
     * progress report was below 100.
     */
    private fun finishProgress() {
        mutableProgressFlow.value = 0
        mutableVisibleProgressBarFlow.value = false
    }

    /**
     * Cancelling before hiding stops a pending delayed job from showing the loading view after the
     * page has already started.
     */
    internal fun hideLoading() {
        loadingJob?.cancel(null)
        loadingJob = null
        binding?.loadingView?.visibility = View.GONE
    }

    /**
     * Stops the pull-to-refresh spinner after a page finishes. An unset or disabled layout is left
     * untouched.
     */
    private fun resetRefreshing() {
        val swipeLayout: SwipeRefreshLayout? = binding?.swipeLayout
        if (swipeLayout != null && swipeLayout.isEnabled && swipeLayout.isRefreshing) {
            swipeLayout.isRefreshing = false
        }
    }

    // APIホストの /api/tab/custom の場合は url パラメータのページを直接読み込む
    internal fun handleFakeCustom(context: Context, view: WebView, url: String): Boolean {
        // Example: a link to the API host with path /api/tab/custom and query url=X loads X with
        // the extra headers and returns true. A missing or empty url parameter, or any other host
        // or path, returns false so the caller handles the URL itself.
        val uri = YLUri(context, url)
        if (uri.isApiHost() && uri.httpUrl?.encodedPath?.startsWith("/api/tab/custom") == true) {
            val customUrl = uri.httpUrl?.queryParameter("url")
            if (!customUrl.isNullOrEmpty()) {
                loadUrl(context, view, customUrl, getExtraHeaders(context, customUrl))
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when the fragment is not attached to an activity. It must run before loading
     * because it installs the chrome client and download listener, and it resets customViewShown
     * for the new client.
     */
    open fun setupWebView(webView: WebView) {
        val activity = this.activity ?: return

        if(activity.application.isDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Alpha 1 out of 255 makes the background almost fully transparent instead of the default
        // white.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        webView.settings.apply {
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true

            pluginState = WebSettings.PluginState.ON

            // The content is scaled to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true

            setGeolocationEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            // The storage directory name includes the activation code, so each activation gets its
            // own private web storage directory.
            setDatabasePath(
                activity.getDir(
                    "customDetailFragmentLocalStorage_" + ActivationManager
                        .getInstance(activity).getActivationCode(),
                    Context.MODE_PRIVATE
                ).getPath()
            )

            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // Appends the app's own token to the WebView default user agent instead of replacing
            // it.
            userAgentString = userAgentString + " " + YLAPIUtil.getUserAgent(requireActivity())
        }
        webView.setDownloadListener(
            MyDownloadListener(
                activity,
                this@YLCustomDetailFragment,
                okHttpClient,
                webView,
                permissionManager,
            )
        )
        // 第三者Cookieを有効にする
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        // A fresh client has no custom view, so customViewShown is cleared with it to keep the
        // back logic consistent.
        webChromeClient = MyWebChromeClient(this, this)
        customViewShown.value = false
        webView.setWebChromeClient(webChromeClient)
    }

    /**
     * Builds a new MyWebViewClient holding the current feed each time. updateWebview calls it
     * before every load or reload so the client sees the latest feed.
     */
    open fun setWebViewClient(
        webFormAutoCompleteRepository: WebFormAutoCompleteRepository?
    ) {
        webView?.webViewClient = MyWebViewClient(
            webFormAutoCompleteRepository,
            feed
        )
    }

    /**
     * Registers the common bridge as androidInterface and the analytics bridge under its own name.
     * Registering the same name again replaces the previous object. Objects added with
     * addJavascriptInterface become visible to page scripts only from the next page load, which is
     * why every load and reload path calls this first.
     */
    @SuppressLint("JavascriptInterface")
    fun setAndroidInterface(
        context: Context,
        webView: WebView,
        url: String?,
        webFormAutoCompleteUseCase: WebFormAutoCompleteRepository?
    ) {
        webView.addJavascriptInterface(
            CommonJavascriptInterface(
                context,
                url,
                webView,
                webFormAutoCompleteUseCase,
                this.lifecycleScope
            ),
            "androidInterface"
        )

        webView.addJavascriptInterface(
            FirebaseAnalyticsJavascriptInterface(),
            "YappliFirebaseAnalyticsInterface"
        )

        // The extra bridge is added only when YLOmni7 supplies one for this WebView.
        val omni7JS = YLOmni7.getWebViewJavascriptInterface(webView)
        if (omni7JS != null) {
            webView.addJavascriptInterface(omni7JS.obj ,omni7JS.interfaceName)
        }

    }

    /**
     * Runs LoadCmsSettingsJob in the view lifecycle scope, so it is cancelled when the view is
     * destroyed. It does nothing if the WebView does not exist yet.
     */
    fun loadFeed() {
        val activity = requireActivity()
        val webview = webView ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            LoadCmsSettingsJob(this@YLCustomDetailFragment, activity, webview).run()
        }
    }

    /**
     * With no page loaded, or with the error view showing, the content is loaded again from
     * tabbarLink. A JSON link whose last path segment is custom and that carries a non-empty url
     * parameter loads that URL. Any other JSON link runs loadFeed, and a non-JSON link loads href
     * itself. Otherwise the current page is reloaded after the client and bridges are installed
     * again. For example, a JSON link ending in custom?url=U loads U with getExtraHeaders.
     */
    open fun updateWebview() {
        val activity = requireActivity()
        val webview = webView ?: return

        val requestUrl = webview.url
        // An error view counts as "not loaded", so recovery starts again from the tab link instead
        // of reloading the failed page.
        if (requestUrl == null || isErrorViewVisible()) {
            if (tabbarLink.type == "application/json") {
                val uri = Uri.parse(tabbarLink.href)
                var url = uri.getQueryParameter("url")
                if (url == null) {
                    url = ""
                }

                if ("custom" == uri.lastPathSegment && url.isNotEmpty()) {
                    setWebViewClient(webFormAutoCompleteRepository)
                    loadUrl(activity, webview, url, getExtraHeaders(activity, url))
                    return
                }

                loadFeed()
                return
            }

            val url = tabbarLink.href
            setWebViewClient(webFormAutoCompleteRepository)
            loadUrl(activity, webview, url, getExtraHeaders(activity, url))
            return
        }

        setWebViewClient(webFormAutoCompleteRepository)
        setAndroidInterface(
            activity,
            webview,
            webview.url,
            webFormAutoCompleteRepository
        )
        webview.reload()
    }

    /**
     * With a child on the back stack, the PDF fragment reloads its file and the WebView is left
     * alone. A PDF added without a back stack entry (a page that is itself a PDF) falls through to
     * reloading the WebView.
     */
    fun reloadWebView() {
        val backStackEnabled = childFragmentManager.backStackEntryCount > 0
        if (backStackEnabled) {
            val pdfFragment =
                childFragmentManager.findFragmentById(R.id.content_fragment) as? YLPDFFragment
            pdfFragment?.loadPdfFile()
            return
        }

        webView?.reload()
    }

    /**
     * Steps in order: add source-screen parameters for the app's /api/content/ pages, register the
     * bridges, drop URLs with unsupported schemes, then choose the headers. The app's own host
     * gets extraHeaders. Other hosts get the feed's overridable headers when a feed exists, and no
     * headers otherwise.
     */
    fun loadUrl(
        context: Context,
        webView: WebView,
        originalUrl: String,
        extraHeaders: Map<String, String>
    ) {
        val uri = Uri.parse(originalUrl)
        val ends = uri.path

        var customUrl = originalUrl

        // Example: path /api/content/42 with a known source screen name and id gets ssn and ssid
        // appended as query parameters. If either value is null, the URL is left unchanged.
        if (YLUri.from(this.requireContext(), uri).isYappli() && ends != null) {
            if (ends.startsWith("/api/content/")) {
                val builder = uri.buildUpon()
                val ssn = AnalyticsManager.getSourceScreenName()
                val ssid = AnalyticsManager.getSourceScreenNameId()
                if (ssn != null && ssid != null) {
                    builder
                        .appendQueryParameter("ssn", ssn)
                        .appendQueryParameter("ssid", ssid)
                    customUrl = builder.build().toString()
                }
            }
        }

        setAndroidInterface(context, webView, customUrl, webFormAutoCompleteRepository)

        var isSchemeValid = false
        var isYappli = false
        val webviewUri = Uri.parse(customUrl)
        if (webviewUri != null) {
            // True for the service host itself and for any subdomain of it; other hosts get the
            // feed-based headers below.
            isYappli = webviewUri.host?.let { it == "service-host.example" || it.endsWith(".service-host.example") } ?: false
            // Only the app's own scheme, native, http and https are accepted. For example, a
            // mailto link is silently not loaded.
            isSchemeValid = webviewUri.scheme.let { scheme ->
                scheme != null && (scheme == this.requireContext().getString(R.string.app_scheme) ||
                        scheme == "native" ||
                        scheme == "http" ||
                        scheme == "https")
            }
        }

        if (!isSchemeValid) {
            return
        }

        if (isYappli) {
            webView.loadUrl(customUrl, extraHeaders)
            return
        }

        val feed = feed

        if (feed != null) {
            val overridableHttpHeaders =
                feed.overridableHttpHeaderField ?: mapOf()
            webView.loadUrl(customUrl, getOverridableHttpHeaders(context, customUrl, overridableHttpHeaders))
        } else {
            webView.loadUrl(customUrl)
        }
    }

    /**
     * Always includes X-UDID, X-ANDROIDID and X-UDID-VERSION, using an empty string when an ID is
     * missing. The old UDID, ADID and IDFA headers are added only when they are non-empty. A new
     * map is built on every call, so callers can pass it on directly.
     */
    fun getExtraHeaders(
        context: Context,
        url: String
    ): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["X-UDID"] = defaultManager.udid ?: ""
        val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        headers["X-ANDROIDID"] = androidID ?: ""
        val oldUdid = defaultManager.oldUDID
        if (!(oldUdid.isNullOrEmpty())) {
            headers["X-UDID-OLD"] = oldUdid
        }
        headers["X-UDID-VERSION"] = "3"
        val adid = defaultManager.getADID(defaultManager.sku)
        if (adid.isNotEmpty()) {
            headers["X-ADID"] = adid
        }
        val idfa = ylAdIdManager.getFromCache()
        if (idfa.isNotEmpty()) {
            headers["X-IDFA"] = idfa
        }
        return headers
    }

    /**
     * Passing the fragment as lifecycle owner removes the callback automatically when the fragment
     * is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isHandleBackPressed) {
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated on the first call. It is also inflated again when auto reloading
        // is on and no PDF was just shown. Otherwise the retained binding, with its live WebView,
        // is returned unchanged.
        if (binding == null || (!pdfFragmentCalled && isAutoReloading)) {
            binding = FragmentCustomDetailBinding.inflate(inflater, container, false)
            webView?.let {
                // Back-forward state saved by onSaveInstanceState is restored before setupWebView
                // installs clients and settings.
                savedInstanceState?.let(it::restoreState)
                setupWebView(it)
            }

            // Pull-to-refresh starts disabled. Only the exact class, not subclasses, enables it
            // according to swipeEnabled and wires the progress bar.
            binding?.swipeLayout?.isEnabled = false
            if (this::class == YLCustomDetailFragment::class) {
                viewLifecycleOwner.lifecycleScope.launch {
                    setupMainActivityProgressBar()
                }

                webView?.let { webview ->
                    binding?.swipeLayout?.apply {
                        isEnabled = swipeEnabled
                        setOnRefreshListener { webview.reload() }
                        // Reporting that the child can scroll up whenever scrollY is above 0 means
                        // a pull starts a refresh only when the page is at its top.
                        setOnChildScrollUpCallback { _, _ -> webview.scrollY > 0 }
                    }
                }
            }
            // The loading screen content is set once per inflation. It stays hidden or shown
            // according to loadingJob and hideLoading.
            binding?.loadingView?.setContent {
                YappliTheme {
                    LoadingScreenContent(this@YLCustomDetailFragment).invoke(currentComposer, 0)
                }
            }
        }
        return binding?.root
    }

    /**
     * In preview builds, clearSslPreferences drops any decision to proceed made through the
     * preview SSL dialog, so it does not carry over. isAutoReloading is reset so a recreated
     * fragment reloads.
     */
    override fun onDestroy() {
        webView?.let { webview ->
            if (activity != null) {
                val baseApplication = requireActivity().application as BaseApplication
                if (baseApplication.isPreview) {
                    webview.clearSslPreferences()
                }
            }
            webview.destroy()
        }
        isAutoReloading = true
        super.onDestroy()
    }

    /**
     * A full-screen video lives in the activity's content view, so it is removed here before the
     * fragment view goes away.
     */
    override fun onDestroyView() {
        val webChromeClient = this.webChromeClient
        if(webChromeClient != null && webChromeClient.hasCustomView()) {
            webChromeClient.onHideCustomView()
        }
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Pauses the WebView and clears progress so a half-finished bar does not stay visible. Only
     * the exact class resets brightness, and only while it is the visible page.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()

        mutableProgressFlow.value = 0
        mutableVisibleProgressBarFlow.value = false

        if (this::class == YLCustomDetailFragment::class && userVisibleHint) {
            YLBrightness.switchBrightness(requireActivity(), 0)
        }
    }

    override fun reloadData() {
        updateWebview()
    }

    /**
     * Decision order on resume: returning from the file chooser skips everything, returning from a
     * PDF only refocuses the view, and otherwise the page is refreshed through updateWebview when
     * auto reloading is on. For example, after a file pick, onActivityResult sets
     * returningFromChooser, so this resume does not reload the page.
     */
    override fun onResume() {
        super.onResume()
        webView?.onResume()

        if (returningFromChooser) {
            returningFromChooser = false
        } else {
            if (pdfFragmentCalled) {
                pdfFragmentCalled = false
                requireView().requestFocus()
            } else {
                if (isAutoReloading) {
                    updateWebview()
                }
            }
        }
    }

    /**
     * The WebView state is written to a Parcel only to measure its size. It is kept only when it
     * stays under SAVE_BUNDLE_THRESHOLD bytes, which keeps a long history from overflowing the
     * Binder transaction limit for saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val bundle = Bundle()
        webView?.saveState(bundle)

        val parcel = Parcel.obtain()
        parcel.writeBundle(bundle)
        if (parcel.dataSize() < SAVE_BUNDLE_THRESHOLD) {
            outState.putAll(bundle)
        }
        parcel.recycle()
    }

    /**
     * Starts the delayed loading screen, then links scrolling to an enclosing swipeable
     * ViewPager2, so paging is off while the page is scrolled down. It also binds the back
     * callback to enableGoBackFlow and keeps fragmentAdded in step with the child fragments, both
     * only while started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingJob = viewLifecycleOwner.lifecycleScope.launch {
            showLoadingAfterDelay()
        }
        val vp2 = view.findParentByClass(ViewPager2::class)
        if (vp2 != null && vp2.isUserInputEnabled) {
            val handler = Handler(Looper.getMainLooper())
            // Example: scrolling from 0 to 120 turns paging off. Returning to 0 schedules a check
            // after 1000 ms, and paging comes back only if the page is still at the top then, so a
            // short bounce through 0 does not re-enable swiping.
            webView?.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY == 0) {
                    handler.postDelayed(
                        {
                            if (webView?.scrollY == 0) {
                                vp2.isUserInputEnabled = true
                            }
                        },
                        1_000L
                    )
                } else if (oldScrollY == 0 && scrollY > 0) {
                    vp2.isUserInputEnabled = false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            enableGoBackFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                callback.isEnabled = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            childFragmentManager.observeHasFragments()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    fragmentAdded.value = it
                }
        }
    }

    /**
     * Restores history into the current WebView when state was saved. onCreateView may already
     * have restored it for a newly inflated view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            webView?.restoreState(savedInstanceState)
        }
    }

    /**
     * Runs the same close-video, pop-child, go-back sequence as the system back press, even when
     * the callback was never registered.
     */
    fun goBackWebView() {
        callback.handleOnBackPressed()
    }

    fun goForwardWebView() {
        webView?.goForward()
    }

    /**
     * Suppressed until the WebView has a URL, so no dialog appears before the first page.
     */
    override fun showProgressDialog() {
        if (webView?.url != null) {
            super.showProgressDialog()
        }
    }

    /**
     * Shared client logic for all pages. Subclasses decide which URLs open outside the app
     * (isExceptionUrl) and what a close action does (finish).
     */
    abstract inner class BaseWebViewClient constructor(
        internal val webFormAutoCompleteUseCase: WebFormAutoCompleteRepository?,
        errorPageHasCloseButton: Boolean = false
    ) : WebViewClient() {

        /**
         * URL of the last finished page. shouldInterceptRequest matches form contributors against
         * it, so a POST is attributed to the page that was last fully loaded.
         */
        var currentUrl: String = ""
        /**
         * Set on every page start and cleared on the next finish, so the XHR header script is
         * injected once per started page even if onPageFinished is reported again.
         */
        private var pageStartPending = false

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean
            = internalShouldOverrideUrlLoading(view, request.url)

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return internalShouldOverrideUrlLoading(view, Uri.parse(url))
        }

        /**
         * Returns true without loading when there is no context or no URL. An exception URL opens
         * in an external activity. If no activity can handle it, the failure is recorded and the
         * URL continues through normal handling. Otherwise the bridges are installed again, an
         * event is sent, and overrideUrlLoading decides whether the WebView loads the URL itself.
         */
        open fun internalShouldOverrideUrlLoading(view: WebView, url: Uri?): Boolean {

            // ContextがnullのときはURLを処理しない
            val context: Context = view.getContext() ?: return true
            // URLがnullの場合もここでは処理をしない
            if (url == null) return true

            val absoluteUrl = url.toString();
            if (this.isExceptionUrl(absoluteUrl)) {
                val exIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(absoluteUrl)
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                try {
                    context.startActivity(exIntent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    NewRelic.recordHandledException(
                        e,
                        mapOf("errorNo" to "202311-274", "data" to absoluteUrl)
                    )
                }
            }

            setAndroidInterface(
                context,
                view,
                absoluteUrl,
                webFormAutoCompleteUseCase,
            )

            YLAppsFlyer.sendWebViewEvent(
                context,
                absoluteUrl,
            )

            return overrideUrlLoading(context, view, url)
        }

        abstract fun isExceptionUrl(url: String): Boolean

        /**
         * Flushing writes the session's cookies to persistent storage so they survive the process.
         */
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            currentUrl = url ?: ""

            CookieManager.getInstance().flush()

            if (pageStartPending) {
                pageStartPending = false
                setUdidForJs(view)
            }

            finishProgress()
        }

        /**
         * Any page start hides the loading screen and cancels its delayed job. The flag is set so
         * the next finish injects the header script.
         */
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            hideLoading()
            pageStartPending = true
        }

        /**
         * Only main-frame failures reach the error handling, so a failed image or script leaves
         * the page alone. Positive codes are mapped by ErrorType.fromErrorCode; any other code
         * becomes NetworkError.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (!request.isForMainFrame) return
            val errorType = if (error.errorCode > 0) {
                ErrorType.fromErrorCode(error.errorCode)
            } else {
                ErrorType.NetworkError
            }
            handleLoadError(view, request.url, errorType)
        }

        /**
         * Not filtered by frame here. handleLoadError shows the error view only when the failing
         * URL equals the page URL, so an HTTP error for a sub-resource such as an image changes
         * nothing on screen.
         */
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            val errorType = if (errorResponse.statusCode > 0) {
                ErrorType.fromErrorCode(errorResponse.statusCode)
            } else {
                ErrorType.NetworkError
            }
            handleLoadError(view, request.url, errorType)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            hideLoading()
            val baseApplication = requireActivity().application as BaseApplication
            val isPreview = baseApplication.isPreview
            // The error is partial when it belongs to a resource other than the page itself.
            val isPartialError = view.url != error.url
            // Preview builds ask the user and then show the error details whichever button is
            // pressed. Outside preview, a partial error silently cancels that resource, and an
            // error on the page itself replaces the content with the error view, whose action goes
            // back.
            val message = if (isPartialError) {
                R.string.webview_message_partial_ssl_error
            } else {
                R.string.webview_message_ssl_error
            }
            when {
                isPreview -> {
                    context?.showMessageDialog(
                        null,
                        message,
                        false,
                        onPositive = {
                            handler.proceed()
                            showSslErrorDetailDialog(error)
                        },
                        onNegative = {
                            handler.cancel()
                            showSslErrorDetailDialog(error)
                        },
                    )
                }
                isPartialError -> {
                    handler.cancel()
                }
                else -> {
                    val errorType = ErrorType.UnknownError
                    showErrorView(
                        errorType,
                        ErrorActionType.fromErrorType(
                            errorType,
                            {},
                            { goBackWebView() },
                        ),
                    )
                }
            }
        }

        /**
         * Shows the full SslError text with a copy button that puts the same text on the clipboard
         * under the label ssl_error. It returns silently when the fragment is detached.
         */
        fun showSslErrorDetailDialog(error: SslError) {
            val message = getString(R.string.webview_message_ssl_error_detail_message, error.toString())
            val context = context ?: return
            val copyLabel = getString(R.string.common_text_copy)
            context.showConfirmMessageDialog(
                null,
                message,
                false,
                copyLabel,
                onPositive = {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("ssl_error", error.toString()))
                },
            )
        }

        /**
         * Non-HTTP URLs are first offered to overrideUrlLoading, which may route them inside the
         * app and end the handling. The error view appears only when the failing URL is the
         * current page on the app's own HTTP or HTTPS host; its retry loads the same URL again and
         * its other action goes back.
         */
        private fun handleLoadError(view: WebView, url: Uri, errorType: ErrorType) {
            hideLoading()
            val context = view.getContext()
            if (context == null) return

            if (!YLUri.from(context, url).isHttpOrHttps()) {
                if (this@BaseWebViewClient.overrideUrlLoading(context, view, url)) return
            }

            val uri = YLUri.from(view.getContext(), url)
            if (url.toString() == view.url && uri.isHttpOrHttps() && uri.isYappli()) {
                val errorActionType = ErrorActionType.fromErrorType(
                    errorType,
                    { view.loadUrl(url.toString()) },
                    { goBackWebView() },
                )
                showErrorView(errorType, errorActionType)
            }
        }

        /**
         * Called when the router reports a close action.
         */
        abstract fun finish()

        /**
         * Returns true once a contributor matches the page and a fill job is launched. The
         * contributor's name holds comma-separated URL-encoded field keys, and keys that fail to
         * decode are skipped. The job loads the stored fields for the URL, keeps those whose key
         * is listed, and injects a script per field that fills the matching input by name.
         */
        fun autoCompleteCredentials(webView: WebView, contributors: List<YLContributor>, url: String)
                : Boolean {
            if (webFormAutoCompleteUseCase == null) return false
            if (contributors.isEmpty()) return false
            // 入力補助対象にURLが設定されていない場合は入力補助は実施しない
            val contributor =
                contributors.firstOrNull {
                    // A contributor matches when its URI is non-empty and either has the same
                    // origin and path for the account type or is a prefix of the page URL. Only
                    // the first match is used.
                    it.uri.isNotEmpty() &&
                            (YLUri.from(webView.context, Uri.parse(it.uri))
                                .isSameOriginAndPathOnAccountType(url)
                                    || url.startsWith(it.uri))
                } ?: return false

            val tmpAutoCompleteData = mutableListOf<String>()
            for (data in contributor.name.split(",").toTypedArray()) {
                // コンバートに失敗した自動入力データはスキップ
                val decoded = try {
                    URLDecoder.decode(data, Charsets.UTF_8.name())
                } catch (e: UnsupportedEncodingException) {
                    null
                }
                decoded?.let { tmpAutoCompleteData.add(it) }
            }
            val autoCompleteData = tmpAutoCompleteData

            viewLifecycleOwner.lifecycleScope.launch {
                val autoFillDataList = webFormAutoCompleteUseCase.loadFields(url)
                autoFillDataList.filter { field ->
                    !autoCompleteData.firstOrNull { it == field.itemKey }.isNullOrEmpty()
                }
                    .map {
                        // Both key and value are Base64-encoded so quotes and other characters
                        // cannot end the script's string literal early. The value is URL-encoded
                        // with plus signs turned into %20, so decodeURIComponent restores spaces.
                        // For example, "a b" becomes "a+b", then "a%20b", then "a b" in the page.
                        WebFormAutoCompleteField(
                            itemKey = Base64.encodeToString(
                                Pattern.compile("\"")
                                    .matcher(StringEscapeUtils.escapeHtml4(it.itemKey))
                                    .replaceAll("\\\\\"")
                                    .toByteArray(), Base64.DEFAULT
                            ),
                            value = Base64.encodeToString(
                                Pattern.compile("\\+")
                                    .matcher(
                                        URLEncoder.encode(
                                            it.value,
                                            "UTF-8"
                                        )
                                    )
                                    .replaceAll("%20")
                                    .toByteArray(), Base64.DEFAULT
                            )
                        )
                    }
                    .filter {
                        // Fields whose encoded key or value is empty are not injected.
                        it.itemKey.isNotEmpty() && it.value.isNotEmpty()
                    }
                    .forEach {
                        val script =
                            "\n                        javascript:(function(){\n                            var key = atob('" + it.itemKey + "');\n                            var data = decodeURIComponent(atob('" + it.value + "'));\n                            var el = document.querySelector('input[name=\"'+key+'\"]');\n                            if(el) {\n                                el.value = data;\n                            }\n                        })();\n                        ";
                        webView.loadUrl(script)
                    }
            }

            return true
        }

        /**
         * Decision order: router close and registration actions, then in-app redirects, then plain
         * HTTP handling. A non-HTTP URL returns false so the WebView handles it. The app's own
         * host is reloaded with extraHeaders, and another host is reloaded only when stored
         * overridable headers exist. For example, an external HTTPS page with no stored headers
         * returns false and loads normally.
         */
        open fun overrideUrlLoading(
            context: Context,
            webView: WebView,
            uri: Uri
        ): Boolean {
            val url = uri.toString()

            when (YLRouter.getAction(context, url)) {
                // 'close' の場合は画面を閉じる
                YLRouter.Action.CLOSE -> {
                    finish()
                    return true
                }
                YLRouter.Action.REGISTRATION_OK -> {
                    registrationOk(context)
                    return true
                }
                else -> {}
            }

            var redirecter = YLRouter
                .redirectToUrl(this@YLCustomDetailFragment, url, webView.url ?: "", false)

            // An Error result shows its message in a snackbar and a Success result means the
            // router has already navigated; both stop the WebView from loading the URL. Only
            // Unsupported continues below.
            when (redirecter) {
                is Router.RedirectResult.Error -> {
                    requireActivity().makeSnackbar(
                        requireView(),
                        redirecter.errorMessage.get(context),
                    ).show()
                    return true
                }
                is Router.RedirectResult.Success -> {
                    return true
                }
                is Router.RedirectResult.Unsupported -> {}
            }

            val ylUri = YLUri(context, url)
            if (!ylUri.isHttpOrHttps()) return false

            if (ylUri.isYappli()) {
                webView.loadUrl(url, this@YLCustomDetailFragment
                    .getExtraHeaders(context, url))
                return true
            }

            val overridableHttpHeaders = feed?.overridableHttpHeaderField ?: mapOf()
            val extraHeadersMap = getOverridableHttpHeaders(context, url, overridableHttpHeaders)
            if(extraHeadersMap.isNotEmpty()) {
                webView.loadUrl(url, extraHeadersMap)
                return true
            }

            return false
        }

        /**
         * Marks the device as registered in the default manager; subclasses may add more.
         */
        open fun registrationOk(context: Context) {
            this@YLCustomDetailFragment.defaultManager.setRegistered()
        }

        /**
         * Wraps XMLHttpRequest so open records each request's hostname, parsed through an anchor
         * element, and send adds the UDID headers when that hostname ends with one of the listed
         * host suffixes. X-UDID-OLD is included only when an old UDID exists. The wrapper lives
         * only as long as the page, which is why onPageFinished injects it again for each started
         * page.
         */
        fun setUdidForJs(webview: WebView) {
            if (webview.context == null) {
                return
            }

            val udid = defaultManager.udid
            val oldUDID = defaultManager.oldUDID
            val builder = StringBuilder()
            builder.append("javascript:(function() {\n")
            builder.append("    var open = XMLHttpRequest.prototype.open;\n")
            builder.append("    XMLHttpRequest.prototype.open = function(method, url) {\n")
            builder.append("        var a = document.createElement('a');\n")
            builder.append("        a.href = url;\n")
            builder.append("        this.hostname = a.hostname;\n")
            builder.append("        return open.apply(this, arguments)\n")
            builder.append("    };\n")
            builder.append("    var send = XMLHttpRequest.prototype.send;\n")
            builder.append("    XMLHttpRequest.prototype.send = function() {\n")
            builder.append("        if (this.hostname.endsWith('service-host.example') || this.hostname.endsWith('web-host.example') || this.hostname.endsWith('io-host.example')) { \n")
            if (oldUDID != null) {
                builder.append("            this.setRequestHeader('X-UDID-OLD', '" + oldUDID + "');\n")
            }
            builder.append("            this.setRequestHeader('X-UDID', '" + udid + "');\n")
            builder.append("            this.setRequestHeader('X-UDID-VERSION', '3');\n")
            builder.append("        }\n")
            builder.append("        return send.apply(this, arguments);\n")
            builder.append("    };\n")
            builder.append("})();")
            webview.loadUrl(builder.toString())
        }

        /**
         * WebView calls this on a background thread, so matching work posts FormAutoFillRunnable
         * to the WebView's thread instead of touching views here. Only POST requests with a feed
         * that has contributors are considered, and the request itself is never changed.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            if(webFormAutoCompleteUseCase == null) return super.shouldInterceptRequest(view, request)

            if (request.method == "POST") {
                feed?.let { feedValue ->
                    val ctx = requireContext()
                    // The page is matched against currentUrl, the last finished page, because the
                    // POST target URL may differ from the page that holds the form.
                    if (feedValue.contributor.isNotEmpty()) {
                        val pageUrl = this.currentUrl
                        for (contributor in feedValue.contributor) {
                            val webformUri = YLUri.from(ctx, Uri.parse(contributor.uri))
                            if (contributor.uri.isNotEmpty() &&
                                (webformUri.isSameOriginAndPathOnAccountType(pageUrl)
                                        || pageUrl.startsWith(contributor.uri))
                            ) {
                                // 送信されるフォームの入力値を入力補助用に保存する
                                webView?.post(FormAutoFillRunnable(contributor, view, this@YLCustomDetailFragment, this, pageUrl))
                                // 最初にマッチしたもののみ実施する
                                break
                            }
                        }
                    }
                }
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Adds feed-driven behaviour on top of BaseWebViewClient. Inside this class, feed means the
     * constructor value captured when setWebViewClient ran, not the fragment's current field.
     */
    open inner class MyWebViewClient(
        webFormAutoCompleteUseCase: WebFormAutoCompleteRepository?,
        var feed: YLCustomDetailJSON.Feed?
    ) : BaseWebViewClient(webFormAutoCompleteUseCase) {

        /**
         * Captured once at construction. While it is null, no screen tracking is sent from
         * onPageFinished.
         */
        var entry: YLTabbarJSON.Entry? = tabbarEntry

        /**
         * Inside the main activity, or with no activity, a close reloads the tab content instead
         * of closing. Any other host activity is finished.
         */
        override fun finish() {
            val activity = activity
            // MainActivity以外であれば、画面を閉じる
            if (activity == null || activity is YLMainActivity) {
                reloadData()
                return
            }
            activity.finish()
        }

        /**
         * Prefix match against every exception link. For example, a link href X matches both X and
         * X/page. With no feed or no links, nothing is treated as an exception.
         */
        override fun isExceptionUrl(url: String): Boolean {
            feed?.exceptionLink?.let { exceptionLink ->
                exceptionLink.forEach {
                    if (url.startsWith(it.href)) return true
                }
            }
            return false
        }

        /**
         * After the base handling, this updates the back and forward flows and the autofill
         * setting. With a feed it sets a default white background, injects matching CSS and fills
         * forms. Finally it sends screen tracking unless an error view is showing or the tab sits
         * in the scroll menu.
         */
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            hideProgressDialog()

            resetRefreshing()

            webViewBackstackExisted.value = view.canGoBack()
            mutableEnableGoForwardFlow.value = view.canGoForward()

            val context = view.context ?: return ;

            // Outside preview builds, system autofill is turned off on the app's own pages and
            // left on automatic everywhere else.
            if ((activity?.application as? BaseApplication)?.isPreview != true) {
                // 自サービスのページではWebViewのautofillを無効にする
                view.setImportantForAutofill(
                    if (url?.let { YLUri.from(context, it).isYappli() } == true)
                        View.IMPORTANT_FOR_AUTOFILL_NO
                    else
                        View.IMPORTANT_FOR_AUTOFILL_AUTO)
            }

            feed?.let {
                // 背景色が指定されていない場合のみ、背景を白にする
                view.loadUrl("javascript:(function()" +
                        "{" +
                        "if(!document.getElementsByTagName('html')[0].style['background-color'])" +
                        "{" +
                        "document.getElementsByTagName('html')[0].style['background-color']='#fff'" +
                        "}" +
                        "})()")

                val jsons: List<YLCustomDetailJSON.Entry> = it.entry
                for (entry in jsons){
                    val css = entry.content
                    val regex = entry.title
                    val pattern: Pattern? = if (regex != null) Pattern.compile(regex.replace("*", "\\S")) else null
                    val matcher: Matcher? = if (url != null) pattern?.matcher(url) else null
                    if (matcher != null && matcher.find()) {
                        val js =
                            "javascript:(function(){var a=document.createElement('style');a.appendChild(document.createTextNode('" + css + "'));document.getElementsByTagName('head')[0].appendChild(a);})()"
                        view.loadUrl(js)
                    }
                }

                // Called even without contributors; autoCompleteCredentials then returns false at
                // once.
                autoCompleteCredentials(view, it.contributor, url ?: "")
            }

            val isEntryInMoreMenu = requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)
            if (entry != null && !isErrorViewVisible() && !isEntryInMoreMenu) {
                // The title is taken from a non-empty feed title, otherwise from the tab entry,
                // and the id from the feed, otherwise from the entry.
                activity?.let { activity ->
                    val title = feed?.title?.takeIf { it.isNotEmpty() }
                        ?: entry?.title
                    val id = feed?.id ?: entry?.id
                    AnalyticsManager.sendScreenTrackingForCustom(
                        activity, title, id, url, resolveWebSource(url)
                    )
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (!resolveWebSource(url).needKarte) {
                YLKarteTracker.onWebViewPageStarted(view, url, favicon)
            }
        }

        /**
         * The fragment type wins first: contact and legal fragments report their own source.
         * Otherwise the URL path decides. For example, a path containing /api/content/login gives
         * Login. A null URL, a null path or any other path gives NotYappli.
         */
        private fun resolveWebSource(url: String?): AnalyticsWebSource {
            return when(this@YLCustomDetailFragment) {
                is YLContactDetailFragment ->
                    AnalyticsWebSource.Contact
                is YLLegalDetailFragment ->
                    AnalyticsWebSource.Legal
                else ->
                    url?.let {
                        val path = Uri.parse(it).path
                        when {
                            path == null ->
                                AnalyticsWebSource.NotYappli
                            path.contains("/api/content/form") ->
                                AnalyticsWebSource.Form1
                            path.contains("/api/content/login") ->
                                AnalyticsWebSource.Login
                            else ->
                                AnalyticsWebSource.NotYappli
                        }
                    } ?: AnalyticsWebSource.NotYappli
            }
        }
    }

    /**
     * PDFs are downloaded by the app and shown inside the fragment. Every other file type is
     * handed to the system DownloadManager.
     */
    class MyDownloadListener(
        var activity: FragmentActivity,
        var fragment: YLCustomDetailFragment,
        var client: OkHttpClient,
        var webView: WebView,
        val permissionManager: PermissionManager,
    ) : DownloadListener {

        private val permissions: List<PermissionManager.Permission> = listOfNotNull(null)

        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            var mimetype = mimetype
            // An .apk served from the app's own host is given the package MIME type so that an
            // extension can be found for it.
            if (url.endsWith(".apk") && YLUri.from(webView.context, url).isYappli()) {
                mimetype = "application/vnd.android.package-archive"
            }

            // A MIME type with no known extension ends the download silently.
            val fileType =
                MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype) ?: return

            // The progress dialog stays open until the file arrives. The PDF then replaces
            // content_fragment, and setPdfFragmentCalled keeps onResume and onCreateView from
            // reloading the WebView. With a back stack entry, the back callback pops the PDF and
            // shows the page again.
            if (fileType == "pdf") {
                fragment.showProgressDialog()
                val currentUrl = webView.url
                YLNetworkUtil.downloadPDF(activity, client, url, object : YLNetworkUtil.OnDownloadPDF {
                    override fun onDownload(file: File) {
                        // ダウンロードしたPDFを子画面で表示する (ページ自体がPDFなら戻る先を積まない)
                        fragment.hideProgressDialog()
                        val pdfFragment = YLPDFFragment().apply {
                            arguments = Bundle().apply {
                                putString("path", file.path)
                                // false leaves the downloaded file in place when the viewer is
                                // destroyed, so reloadWebView can call loadPdfFile again.
                                putBoolean("deleteOnDestroy", false)
                            }
                        }
                        fragment.childFragmentManager.beginTransaction().apply {
                            replace(R.id.content_fragment, pdfFragment)
                            if (url != currentUrl && currentUrl != null) addToBackStack(null)
                        }.commit()
                        fragment.setPdfFragmentCalled()
                    }
                })
                return
            }

            if (permissions.isNotEmpty()) {
                if (!permissionManager.checkPermissionStates(permissions).allGranted) {
                    permissionManager.requestPermissions(permissions) { result ->
                        if (result.allGranted) {
                            startDownload(url, mimetype)
                        } else {
                            fragment.view?.let {
                                activity.makeSnackbar(
                                    it,
                                    R.string.not_found_storage_permission,
                                ).show()
                            }
                        }
                    }
                    return
                }
            }
            startDownload(url, mimetype)
        }

        /**
         * The WebView's cookies for the URL are forwarded so that downloads needing a session
         * still work. The file name is the last path segment, or the URL-encoded whole URL when
         * there is none, and the MIME extension is appended when missing. For example, a URL
         * ending in /files/report with MIME type application/zip is saved as report.zip in the
         * public Downloads directory.
         */
        private fun startDownload(url: String, mimeType: String?) {
            val fileDownloadUri = Uri.parse(url)
            val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(fileDownloadUri)
            request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
            val downloadFilePathLabel =
                "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            var filename = fileDownloadUri.lastPathSegment
            if (filename == null) filename = ""
            if (filename.isEmpty()) // デフォルトファイル名にエンコードしたURLを使う
                filename = try {
                    URLEncoder.encode(url, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    "download"
                }
            if (!filename.endsWith(downloadFilePathLabel)) {
                filename += downloadFilePathLabel
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
            // Creates the public Downloads directory if it is missing, before the request is
            // queued.
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
            request.setDescription(url)
            manager.enqueue(request)
        }
    }

    /**
     * The value is kept in swipeEnabled, so a later onCreateView also leaves pull-to-refresh
     * disabled.
     */
    fun disableSwipeLayout() {
        swipeEnabled = false
        binding?.swipeLayout?.isEnabled = swipeEnabled
    }

    internal var swipeEnabled = true

    /**
     * Called by MyWebChromeClient just before it launches the chooser, so onActivityResult can
     * answer the page's callback.
     */
    override fun setUploadMessage(uploadMessage: ValueCallback<Array<Uri>>, cameraUri: Uri) {
        this.uploadMessage = uploadMessage
        this.cameraUri = cameraUri
    }

    /**
     * Request code 3 is the one passed to startActivityForResult in onShowFileChooser. Results are
     * taken in this order: every clip item for multiple selection, then parseResult, then the
     * camera URI. A cancelled pick sends null, which ends the page's pending chooser with no
     * files. The callback and URI are cleared afterwards so they are never answered twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        returningFromChooser = true
        if (requestCode == 3) {
            if (uploadMessage != null) {
                var results: Array<Uri>? = null
                if (resultCode == Activity.RESULT_OK) {
                    val clipData = intent?.clipData
                    results = clipData?.let{ Array(it.itemCount) { i -> it.getItemAt(i).uri } }
                    if (results.isNullOrEmpty()) {
                        results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
                    }
                    if (results.isNullOrEmpty()) {
                        cameraUri?.let { results = arrayOf(it) }
                    }
                }
                uploadMessage?.onReceiveValue(results)
            }
            uploadMessage = null
            cameraUri = null
        }
    }

    /**
     * Handles file choosing, geolocation and media permissions, full-screen video and progress for
     * the WebView. The setter receives the pending upload callback.
     */
    inner class MyWebChromeClient constructor(
        var fragment: Fragment,
        var setter: YLFileChooserCallbackSetter
    ) : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * listOfNotNull drops the null, so the list holds only CAMERA.
         */
        private val filePermissions: List<PermissionManager.Permission> =
            listOfNotNull(
                null,
                PermissionManager.Permission.CAMERA
            )

        /**
         * Without the camera permission, this only requests it and returns false, so no chooser
         * opens on this attempt. Otherwise it creates a MediaStore image entry named after the
         * current time in milliseconds as the camera output, and returns false if the entry cannot
         * be created. It stores the callback and URI, then opens a chooser with the camera as an
         * extra option, allowing multiple selection when the page asks for it.
         */
        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            if (filePermissions.isNotEmpty()) {
                val activity = activity
                if (activity != null && !permissionManager.checkPermissionStates(filePermissions).allGranted) {
                    // パーミッションが未許可の場合は許可ダイアログを出すだけで、アップロードは行わない
                    permissionManager.requestPermissions(filePermissions) { }
                    return false
                }
            }

            // Create File Chooser Intent
            var fileChooserIntent = fileChooserParams.createIntent()

            // Create Camera App Intent
            val timeStamp = System.currentTimeMillis().toString()
            val imageFileName = timeStamp + ".jpg"

            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, imageFileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")


            val uri = fragment.requireContext().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false

            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            setter.setUploadMessage(filePathCallback, uri)

            val openableIntent = Intent.createChooser(fileChooserIntent, "Picture")

            openableIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                arrayOf<Parcelable>(cameraIntent)
            )
            openableIntent.putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE,
                fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
            )
            // Activityを起動
            fragment.startActivityForResult(openableIntent, 3)

            return true
        }

        /**
         * Without a context the request is denied. The app's own origins are granted without a
         * prompt. Any other origin is shown in a dialog, and both cancel and dismissal deny. Every
         * answer passes false for retain, so the choice is not remembered.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            val context = fragment.context
            if (context == null) {
                callback.invoke(origin, false, false)
                return
            }
            // 自サービスのページは許可、それ以外はユーザーに確認する
            if (YLUri.from(context, Uri.parse(origin)).isYappli()) {
                callback.invoke(origin, true, false)
                return
            }
            AlertDialog.Builder(context)
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    callback.invoke(origin, true, false)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    callback.invoke(origin, false, false)
                }
                .setOnCancelListener {
                    callback.invoke(origin, false, false)
                }
                .show()
        }

        /**
         * The full-screen view currently added to the activity content, or null when none is
         * shown.
         */
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onHideCustomView() {
            val customView = customView ?: return
            with(customView) {
                setVisibility(View.GONE)
                (parent as? ViewGroup)?.removeView(this)
            }
            this.customView = null
            customViewCallback?.onCustomViewHidden()
            fragment.activity?.run { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }

            customViewShown.value = false
        }

        /**
         * A second request while a view is already shown is answered by reporting the new view as
         * hidden. Otherwise the view is added full screen to the activity content, brought to the
         * front, and the activity switches to landscape.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            val customView = customView
            // すでに表示されている場合はcustomViewCallback()を呼び出し、何もせずreturnする
            if (customView != null) {
                callback?.onCustomViewHidden()
                return
            }

            // contentViewを追加する
            fragment.activity
                ?.run {
                    addContentView(
                        view,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER
                        )
                    )

                    this@MyWebChromeClient.customView = view
                    this@MyWebChromeClient.customViewCallback = callback

                    view?.bringToFront()
                    // 画面の向きを横に変更
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                    customViewShown.value = true
                }
        }

        fun hasCustomView(): Boolean = customView != null

        /**
         * Only camera capture is granted. For example, a request for audio and video grants video
         * alone, and an audio-only request is denied.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            val grantResources = request.resources
                .filter {
                    it == PermissionRequest.RESOURCE_VIDEO_CAPTURE
                }
                .toTypedArray()
            if (grantResources.isNotEmpty()) {
                request.grant(grantResources)
            } else {
                request.deny()
            }
        }

        /**
         * Example: progress 40 shows the bar at 40; both 0 and 100 hide it.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            val showProgressBar = newProgress in 1..99
            mutableVisibleProgressBarFlow.value = showProgressBar
            mutableProgressFlow.value = newProgress
        }
    }

    companion object {
        /**
         * WebViewの状態を保持するだけのBundleを保存するか否かを決定するためのしきい値です.
         * このByte数未満の場合には保存する.
         */
        const val SAVE_BUNDLE_THRESHOLD = 500_000
        const val TYPE_WEBVIEW_DOWNLOAD = 102
        const val TYPE_WEBVIEW_UPLOAD = 105

        const val TAG = "YLCustomDetailFragment"

        /**
         * The JSON is stored under the host only when it parses to a non-empty map. For example,
         * {} is ignored and any value stored earlier for that host stays. Malformed JSON makes
         * fromJson throw, and nothing here catches it.
         */
        fun setHttpHeaderFieldToPreferences(
            context: Context,
            host: String,
            httpHeaderFieldJson: String,
        ) {
            val type: Type =
                object : TypeToken<Map<String?, String?>?>() {}.getType()
            val valid = !YLGsonUtil.gson().fromJson<Map<String, String>>(httpHeaderFieldJson, type)
                .isNullOrEmpty()
            if (valid) {
                context.getSharedPreferences("custom_detail_fragment_preferences", 0).edit()
                    .putString(host, httpHeaderFieldJson)
                    .apply()
            }
        }

        /**
         * Returns only the header names the feed lists for the URL's host that also have a value
         * stored for that host. For example, feed names [X-A, X-B] with stored {"X-A":"1"} give
         * {X-A=1}. A host missing from the feed map, or with nothing stored, gives an empty map,
         * which overrideUrlLoading treats as "no override".
         */
        private fun getOverridableHttpHeaders(
            context: Context,
            url: String?,
            overridableHttpHeaderField: Map<String, List<String>>,
        ): Map<String, String> {
            val host = Uri.parse(url).host
            val overrideHeaders = overridableHttpHeaderField[host] ?: return mutableMapOf()
            val header = context
                .getSharedPreferences("custom_detail_fragment_preferences", 0)
                .getString(host, null)
            val headerMap: Map<String, String> =
                if (header == null) mapOf()
                else YLGsonUtil.gson().fromJson(header, object : TypeToken<Map<String, String>>() {}.type)
            return overrideHeaders
                .mapNotNull { key ->
                    headerMap[key]
                        ?.let { value ->
                            key to value
                        }
                }
                .toMap()
        }
    }
}
