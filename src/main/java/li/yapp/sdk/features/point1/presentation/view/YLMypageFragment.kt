/*
 * Two nested fragments. The outer one only makes an empty FrameLayout whose id survives
 * recreation, and on first creation it places the inner card fragment there with the same
 * arguments. The inner fragment builds a scrolling column under a Compose loading overlay. On
 * every new view it asks its view model, created with the page's URL, for the MyPage JSON and
 * rebuilds the column from the result. A cached result is shown and then followed by a retry
 * snackbar; a failure shows the error view instead, and its retry calls reloadData again.
 */
package li.yapp.sdk.features.point1.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.core.presentation.view.util.binding.loadImageWithDisplaySizeBlur
import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel

/**
 * マイページ: the screen the router opens for "mypage"; it shows [YLMypageTwoViewFragment] with
 * the same arguments.
 */
open class YLMypageFragment : Fragment() {

    /**
     * Id of the container view. It is View.NO_ID until onCreateView first picks one, and after
     * that this instance keeps the same id across view recreations.
     */
    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (containerId == View.NO_ID) {
            // A restored id is preferred so that the restored child fragment is attached to a view
            // with the id it was saved under. When there is no saved state, or the saved value is
            // NO_ID, a fresh id is generated.
            containerId = savedInstanceState?.getInt(STATE_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        }
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a recreated fragment would generate a new id, and the restored child would
        // find no matching container.
        outState.putInt(STATE_CONTAINER_ID, containerId)
    }

    private companion object {
        const val STATE_CONTAINER_ID = "li.yapp.sdk.features.point1.YLMypageFragment.containerId"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the previous child by itself;
        // replacing it here again would swap it for a new instance.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, YLMypageTwoViewFragment().apply { arguments = this@YLMypageFragment.arguments })
                .commit()
        }
    }

    /**
     * The MyPage card: the card image of the first entry over its blurred background, and the
     * other entries as links below it.
     */
    @AndroidEntryPoint
    class YLMypageTwoViewFragment : Hilt_YLMypageFragment_YLMypageTwoViewFragment() {

        private val mypageUrl: String
            get() = args.getString(YLRouter.BUNDLE_REQUEST_URL) ?: tabbarLink.href

        /**
         * The assisted factory receives mypageUrl through the creation extras. mypageUrl is read
         * only then, and the view model outlives configuration changes, so it keeps the URL from
         * when it was first created.
         */
        private val viewModel: MyPageTwoViewModel by viewModels(
            extrasProducer = {
                defaultViewModelCreationExtras.withCreationCallback<MyPageTwoViewModel.Factory> { factory ->
                    factory.create(mypageUrl)
                }
            }
        )

        private var content: LinearLayout? = null
        private var loading: ComposeView? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = inflater.context
            val root = FrameLayout(context)
            val scroll = ScrollView(context)
            content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            scroll.addView(content)
            root.addView(scroll, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            loading = ComposeView(context).apply {
                setContent {
                    YappliTheme {
                        // Inside YLMainActivity the loading screen leaves room for the navigation
                        // bar; in any other activity it covers the full screen.
                        LoadingScreen(if (activity is li.yapp.sdk.core.presentation.view.YLMainActivity) LoadingScreenType.ScreenWithNavigationBar else LoadingScreenType.FullScreen)
                    }
                }
            }
            root.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            reloadData()
        }

        /**
         * This is also what the snackbar and the error view retry. The overlay is shown before the
         * fetch and hidden once the fetch ends, whether it succeeded or failed; the coroutine is
         * cancelled together with the view.
         */
        override fun reloadData() {
            loading?.visibility = View.VISIBLE
            viewLifecycleOwner.lifecycleScope.launch {
                val result = viewModel.fetchSettingsJSON()
                loading?.visibility = View.GONE
                result.onSuccess { cacheable ->
                    show(cacheable.get())
                    // Cached data is shown first. The snackbar then reports why the fresh load
                    // failed, using UnknownError when the cache carries no exception, and its
                    // action retries the load.
                    if (cacheable.isCache) {
                        val errorType = cacheable.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                        activity?.makeLoadDataErrorSnackbar(requireView(), errorType) { reloadData() }?.show()
                    }
                }.onFailure { error ->
                    val errorType = ErrorType.fromNetWorkError(error)
                    showErrorView(
                        errorType = errorType,
                        actionType = ErrorActionType.fromErrorType(errorType, RetryErrorViewAction(this@YLMypageTwoViewFragment), BackPressAction(this@YLMypageTwoViewFragment))
                    )
                }
            }
        }

        private fun show(json: YLMypageJSON) {
            val context = context ?: return
            val content = content ?: return
            hideErrorView()
            content.removeAllViews()
            val feed = json.feed
            val card = feed.entry.firstOrNull()
            if (card != null) {
                val frame = FrameLayout(context)
                val background = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
                val image = ImageView(context).apply { adjustViewBounds = true }
                // The background fills the frame, while the image sets the frame's height. With
                // adjustViewBounds and WRAP_CONTENT the frame follows the image's aspect ratio,
                // and the cropped background fills that same box.
                frame.addView(background, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                content.addView(frame)
                val src = card.content?.src.orEmpty()
                // The blurred copy is loaded only when the parsed category's blur style is 0 or
                // more; otherwise the background stays empty.
                if (feed.getParsedCategory(context).myPageBlurEffectStyle >= 0) background.loadImageWithDisplaySizeBlur(src)
                image.loadImage(src)
                // Tapping a card without links does nothing. A card with at least one link is
                // routed as a whole entry, not by that link alone.
                frame.setOnClickListener { card.link.firstOrNull()?.let { YLRouter.redirectToActivity(this, card) } }
            }
            // Entries from the second one onward become text rows: three entries give the card and
            // two rows, and one entry gives the card alone.
            feed.entry.drop(1).forEach { entry ->
                val row = TextView(context).apply {
                    text = entry.title
                    textSize = 16f
                    // 16dp converted to pixels and truncated: density 2.75 gives 44 px, and
                    // density 1.33 gives 21 px.
                    val padding = (16 * resources.displayMetrics.density).toInt()
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { YLRouter.redirectToActivity(this@YLMypageTwoViewFragment, entry) }
                }
                content.addView(row)
            }
            // This is sent on every show, so a cached result followed by a successful retry tracks
            // the screen twice.
            AnalyticsManager.sendScreenTrackingForYappli(feed.title, feed.id)
        }
    }
}
