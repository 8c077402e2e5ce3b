/*
 * Hosts a web page that is loaded from a URL supplied by the view model, with a progress bar and a
 * Compose overlay for errors. The page address comes from the JSON "entry" extra, and that address
 * is passed to loadData. The state flow then drives the progress bar and the WebView: Loading
 * shows the bar, and Loaded loads the page and stores the UTM pairs. Links the page opens are sent
 * to other apps with those UTM pairs added. The page-load progress of the WebView animates the bar
 * until the bar hides at 100.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.isDebuggable
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import nq.ReloadClickListener
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityPdfReaderBinding
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel
import li.yapp.sdk.model.gson.YLEntry

@AndroidEntryPoint
internal class YLPdfJsReaderActivity: Hilt_YLPdfJsReaderActivity() {

    companion object {
        // Entry points of the retry actions (PdfJsLoadDataAction, nq.ReloadClickListener).
        @JvmStatic
        fun `_access$getViewModel`(activity: YLPdfJsReaderActivity): PdfJsReaderViewModel = activity.viewModel

        /**
         * Reading apiUrl through this accessor runs the lazy JSON parse the first time it is used.
         */
        @JvmStatic
        fun `_access$getApiUrl`(activity: YLPdfJsReaderActivity): String = activity.apiUrl
    }

    private val apiUrl: String by lazy {
        // The entry must have at least one link, because only the href of the first one is used.
        YLGsonUtil.gson().fromJson(intent.extras?.getString("entry") ?: "", YLEntry::class.java).link[0].href
    }
    /**
     * The view model outlives configuration changes, so its state can already be Loading or Loaded
     * when a new instance of this activity starts.
     */
    private val viewModel: PdfJsReaderViewModel by viewModels()

    /**
     * Holds the most recent animator so that startProgress and hideProgress can cancel it before
     * they reset the bar.
     */
    @Suppress("ObjectAnimatorBinding")
    private var progressAnimator: ObjectAnimator? = null

    private lateinit var binding: ActivityPdfReaderBinding

    /**
     * This list is replaced on every Loaded emission, and openUri reads it when a link is opened.
     */
    private var utms:List<Pair<String,String>> = emptyList()

    /**
     * Compared by identity so that the WebView is not reloaded when the same Loaded object is
     * collected again. A new activity instance starts with null here, so it loads the page into
     * its new WebView.
     */
    private var loadedState: PdfJsReaderViewModel.State.Loaded? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.composeView.setContent {
            val state = viewModel.state.collectAsState()
            // Remembered so that the derived error value is computed again only when the collected
            // state changes.
            val errorState = remember { derivedStateOf(PdfJsErrorTypeProvider(state)) }
            YappliTheme {
                PdfJsReaderContent(errorState, this@YLPdfJsReaderActivity).invoke(currentComposer, 0)
            }
        }

        YLCustomView.customActivityView(this)


        binding.webView.apply {
            settings.apply {
                @SuppressLint("SetJavaScriptEnabled")
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
            }
            // Remote WebView debugging is turned on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled(application.isDebuggable())
            webViewClient = PdfWebViewClient()
            webChromeClient = PdfChromeClient()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is PdfJsReaderViewModel.State.Prepared -> Unit
                        is PdfJsReaderViewModel.State.Loading -> startProgress()
                        is PdfJsReaderViewModel.State.Loaded -> {
                            hideProgress()
                            if (state !== loadedState) {
                                loadedState = state
                                binding.webView.loadUrl(state.data.url)
                            }
                            // This runs on every Loaded emission, even when the page is not
                            // reloaded, so the UTM pairs stay up to date.
                            utms = state.data.utms
                        }
                        is PdfJsReaderViewModel.State.Error -> hideProgress()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showCacheError
                    .collect { errorType ->
                        this@YLPdfJsReaderActivity.makeLoadDataErrorSnackbar(binding.root, errorType, ReloadClickListener(0, this@YLPdfJsReaderActivity))?.show()
                    }
            }
        }

        // Loading starts only from Prepared or Error, so a new activity does not fetch again while
        // a load is running or after one has finished. After an error, each new onPostCreate tries
        // again.
        if (viewModel.state.value is PdfJsReaderViewModel.State.Prepared || viewModel.state.value is PdfJsReaderViewModel.State.Error) {
            viewModel.loadData(apiUrl)
        }
    }

    private fun startProgress() {
        binding.progressBar.apply {
            // Cancelling first stops a running animation from writing a new value over the reset.
            progressAnimator?.cancel()
            setProgress(0)
            visibility = View.VISIBLE
        }
    }

    private fun hideProgress() {
        binding.progressBar.apply {
            progressAnimator?.cancel()
            setProgress(0)
            visibility = View.GONE
        }
    }

    private fun updateProgress(progress:Int) {
        // Each call animates the bar from its current value to the new one over 500 ms. For
        // example, if the bar shows 40 and the call passes 100, the bar moves from 40 to 100.
        ObjectAnimator.ofInt(binding.progressBar, "progress", progress).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            progressAnimator = this
            // Hide the bar once the animation to full progress has finished
            if (progress >= 100) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        hideProgress()
                    }
                })
            }
            start()
        }
    }

    private inner class PdfWebViewClient: WebViewClient() {
        /**
         * Both overloads pass the URL to openUri. Returning true stops the WebView from loading
         * the link itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
            = openUri(uri = Uri.parse(url))
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean
            = openUri(uri = request.url)

        private fun openUri(uri: Uri): Boolean {
            var newUri = uri
            // For example, with the pair ("utm_source","app"), the link …?x=1 becomes
            // …?x=1&utm_source=app. A key that is already in the link is added a second time.
            if (!utms.isEmpty()) {
                with(uri.buildUpon()) {
                    utms.forEach { utm ->
                        appendQueryParameter(utm.first,utm.second)
                    }
                    newUri = build()
                }
            }
            val intent = Intent(Intent.ACTION_VIEW, newUri)
            return try {
                startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                NewRelic.recordHandledException(e, mapOf(Pair("errorNo", "202311-156"),Pair("data", newUri)))
                // When no activity can open the link, false is returned, so the WebView loads the
                // link itself.
                false
            }
        }
    }

    private inner class PdfChromeClient: WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The progress value runs from 0 to 100, and when it reaches 100 the finished
            // animation hides the bar.
            updateProgress(newProgress)
        }
    }
}
