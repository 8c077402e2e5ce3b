/*
 * Hosts a child YLCustomDetailFragment that shows the URL from the arguments, under a Compose
 * toolbar with back, forward, close and reload actions and a progress bar. onCreateView wraps the
 * URL in a fake entry and adds the child only when none is attached yet. onViewCreated then
 * collects the child's flows while the view is started: back and forward availability go into the
 * view model, which the toolbar reads, and progress and visibility drive the bar. detailFragment
 * and binding are set in onCreateView and cleared in onDestroyView.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.updateProgressWithAnimation
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.databinding.FragmentTabWebViewBinding
import li.yapp.sdk.features.webview.presentation.composable.WebViewTabBar
import li.yapp.sdk.features.webview.presentation.viewmodel.TabWebViewViewModel
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
class TabWebViewFragment: Hilt_TabWebViewFragment() {

    private val viewModel: TabWebViewViewModel by viewModels()

    private var binding: FragmentTabWebViewBinding? = null

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    /**
     * Reference to the child detail fragment; it is null before onCreateView and after
     * onDestroyView.
     */
    @JvmField
    internal var detailFragment: YLCustomDetailFragment? = null

    /**
     * Recomposes whenever the view model's canGoBack or canGoForward state changes, so the back
     * and forward buttons follow the child's navigation state; close and reload are always
     * enabled.
     */
    @Composable
    private fun WebViewTab() {
        val canGoBack by viewModel.canGoBack.collectAsState()
        val canGoForward by viewModel.canGoForward.collectAsState()
        WebViewTabBar(
            onBack = GoBackWebViewAction(this),
            isBackEnabled = canGoBack,
            onFront = GoForwardWebViewAction(this),
            isFrontEnabled = canGoForward,
            onClose = DismissResultAction(this),
            isCloseEnabled = true,
            onReload = ReloadWebViewAction(this),
            isReloadEnabled = true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTabWebViewBinding.inflate(inflater, container, false).also { this.binding = it }
        // Looks up the child by container id so that a child restored by the fragment manager
        // after recreation is reused instead of a second one being added.
        var fragment = childFragmentManager.findFragmentById(binding.customDetailFragment.id) as? YLCustomDetailFragment
        val url = arguments?.getString(ARGS_URL)
        val link = YLLink().apply {
            href = url.orEmpty()
            // The link type depends on YLAPIUtil.isWebViewLink: when it returns true the type is
            // "application/json", otherwise "text/html"; a missing URL is checked as "".
            type = if (YLAPIUtil.isWebViewLink(requireContext(), url.orEmpty())) {
                "application/json"
            } else {
                "text/html"
            }
        }
        val entry = YLCommonEntry.makeFakeEntry(link)
        if (fragment == null) {
            fragment = YLCustomDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("entry", gson.toJson(entry))
                    putString("link", gson.toJson(link))
                }
            }
            // A new child is attached through a fragment transaction; it is only created on this
            // branch, so an existing child keeps its own saved state.
            childFragmentManager.commit {
                add(binding.customDetailFragment.id, fragment!!)
            }
        }
        detailFragment = fragment

        // trueならWebView上部でスワイプすることでpull to refreshの更新処理を実行、falseなら実行しない
        val enableSwipeToRefresh = arguments?.getBoolean(ARGS_ENABLE_SWIPE_TO_REFRESH) ?: true
        if (!enableSwipeToRefresh) {
            detailFragment?.disableSwipeLayout()
        }

        // The bar starts visible and stays so until visibleProgressBarFlow emits false.
        binding.progressBar.visibility = View.VISIBLE
        binding.toolbar.setContent {
            WebViewTab()
        }
        return binding.root
    }

    /**
     * Dropping both references keeps the destroyed view hierarchy and child from being held; the
     * collectors below use safe calls, so a null reference just ends that collector.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        detailFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return; each flow
            // has its own launch because collect suspends and would block the ones after it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    detailFragment?.enableGoBackFlow?.collect { viewModel.updateCanGoBack(it) }
                }
                launch {
                    detailFragment?.enableGoForwardFlow?.collect { viewModel.updateCanGoForward(it) }
                }
                launch {
                    detailFragment?.progressFlow?.collect {
                        binding?.progressBar?.updateProgressWithAnimation(it)
                    }
                }
                launch {
                    detailFragment?.visibleProgressBarFlow?.collect { visible ->
                        binding?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // Null settings are skipped; SRC_IN tints the whole progress drawable with the
                    // navigation bar's back button color.
                    applicationDesignSettingsUseCase.observe().filterNotNull().collect { designSettings ->
                        binding?.progressBar?.progressDrawable?.setColorFilter(
                            designSettings.navigationBar.backButtonColor,
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val KEY_BUNDLE = "tabwebview_bundle_key"
        const val RESULT_CLOSE = "close"
        const val REQUEST_KEY = "request_key"
        const val ARGS_URL = "url"
        const val ARGS_FINISH_ACTIVITY_ON_DISMISS = "finish_activity_on_dismiss"
        const val ARGS_ENABLE_SWIPE_TO_REFRESH = "enable_swipe_to_refresh"

        /**
         * Packs all options into the arguments bundle; requestKey may be null and is stored under
         * REQUEST_KEY as is.
         */
        fun newInstance(
            url: String,
            enableSwipeToRefresh: Boolean = true,
            finishActivityOnDismiss: Boolean = true,
            requestKey: String? = null
        ): TabWebViewFragment {
            return TabWebViewFragment().also {
                val args = Bundle()
                args.putString(ARGS_URL, url)
                args.putBoolean(ARGS_FINISH_ACTIVITY_ON_DISMISS, finishActivityOnDismiss)
                args.putBoolean(ARGS_ENABLE_SWIPE_TO_REFRESH, enableSwipeToRefresh)
                args.putString(REQUEST_KEY, requestKey)
                it.arguments = args
            }
        }
    }
}
