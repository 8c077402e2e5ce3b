/*
 * A fragment that shows a free-layout screen as a wrapping flexbox list of cells supplied by a
 * view model, and acts as that view model's callback for tracking, redirects, errors, the loading
 * indicator and keyboard handling. The view model and adapter are created lazily and survive view
 * recreation, while onViewCreated wires the list, registers the callback and collects the cell
 * flow only while the view is started. onResume and onPause forward to the view model and start or
 * stop every embedded video player. onDestroyView disposes carousel cells and dismisses the
 * keyboard.
 */
package li.yapp.sdk.features.freelayout

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.TintContextWrapper
import androidx.compose.material3.CircularProgressIndicator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentBioBinding
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.view.FlexBoxLayoutToListViewScrollListener
import li.yapp.sdk.features.freelayout.view.RecycledViewSingleton
import li.yapp.sdk.features.freelayout.view.YLBioAdapter
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
class YLBioFragment : Hilt_YLBioFragment(), YLBioViewModel.CallBack {

    private lateinit var binding: FragmentBioBinding
    /**
     * Built on first access from the application context: the Retrofit service feeds the remote
     * data source, which feeds the repository, the use case and the factory. The provider is
     * scoped to this fragment, so views recreated later get the same instance. If first read while
     * detached it is null, and lazy keeps that null.
     */
    private val viewModel: YLBioViewModel? by lazy {
        activity?.application?.let { application ->
            ViewModelProvider(
                this,
                YLBioViewModel.Factory(
                    application,
                    YLBioUseCase(
                        application,
                        YLBioRepository(
                            YLBioRemoteDataSource(
                                YLRetrofitModule.provideYLService(application)
                            )
                        ),
                        searchBarHistoryRepository
                    ),
                    activationManager
                )
            ).get(YLBioViewModel::class.java)
        }
    }
    /**
     * Created once per fragment and reused across view recreations; it reads the injected player
     * pool, so it must not be touched before injection.
     */
    private val adapter: YLBioAdapter? by lazy {
        context?.let { YLBioAdapter(it, exoPlayerInstancePool) }
    }

    @Inject
    lateinit var activationManager: ActivationManager

    @Inject
    lateinit var exoPlayerInstancePool: ExoPlayerInstancePool

    @Inject
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBioBinding.inflate(inflater, container, false)
        // The progress view hosts a Compose spinner; showLoadingDialog and hideLoadingDialog only
        // toggle its visibility.
        binding.progress.setContent { CircularProgressIndicator() }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this fragment's views, so the callback is cleared to stop it
        // calling into a destroyed fragment.
        viewModel?.callBack = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        context?.also { context ->
            binding.recyclerView.also { recyclerView ->
                recyclerView.setRecycledViewPool(
                    RecycledViewSingleton.getSharedRecyclerViewPool(context)
                )
                recyclerView.adapter = adapter
                // Row direction with wrapping lets cells flow left to right and break to a new
                // line by width; recycleChildrenOnDetach returns children to the shared pool when
                // the list detaches.
                recyclerView.layoutManager =
                    ScrollToFocusLayoutManager(context, recyclerView).apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.FLEX_START
                        recycleChildrenOnDetach = true
                    }

                adapter?.also { adapter ->
                    val preloader = ListPreloader(Glide.with(this), adapter, adapter, PRELOAD_COUNT)
                    recyclerView.addOnScrollListener(
                        FlexBoxLayoutToListViewScrollListener(preloader)
                    )
                    recyclerView.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            private var lastState = RecyclerView.SCROLL_STATE_IDLE
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)
                                // Only a change out of idle hides the keyboard, so one drag hides
                                // it once: IDLE to DRAGGING hides it, while DRAGGING to SETTLING
                                // and SETTLING to IDLE do not.
                                if (lastState != newState) {
                                    if (lastState == RecyclerView.SCROLL_STATE_IDLE) {
                                        activity?.currentFocus?.also {
                                            if (it is YLAutoCompleteTextView) {
                                                hideSoftwareKeyboard(it)
                                            }
                                        }
                                    }
                                    lastState = newState
                                }
                            }
                        }
                    )
                }
            }
        }
        viewModel?.also { viewModel ->
            viewModel.callBack = this
            viewModel.tabbarLink = tabbarLink

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Collection restarts on every start and stops below STARTED; a null list is
                    // submitted as empty, which clears the adapter.
                    viewModel.cells.collect { cells ->
                        adapter?.also {
                            it.submitList(cells ?: emptyList())
                            // Re-assigning the current attributes makes the window dispatch an
                            // attributes-changed update after each submission.
                            activity?.window?.also { window -> window.attributes = window.attributes }
                        }
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
        // Inside a scroll menu, an empty list on resume triggers a rebind of the visible range; if
        // the layout manager is missing the range is 0..-1 and nothing is notified.
        if (isScrollMenuChild() && binding.recyclerView.childCount == 0) {
            (binding.recyclerView.layoutManager as? FlexboxLayoutManager).let {
                val firstPosition = it?.findFirstVisibleItemPosition() ?: 0
                val lastPosition = it?.findLastVisibleItemPosition() ?: -1
                for (position in firstPosition..lastPosition) {
                    adapter?.notifyItemChanged(position, null)
                }
            }
        }
        // Data is requested again on every resume, not only on first display.
        reloadData()
        resumePlayers(binding.root)
    }

    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
        pausePlayers(binding.root)
    }

    override fun reloadData() {
        super.reloadData()
        viewModel?.reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view model keeps the last emitted list after the view dies, so carousel cells from
        // it are disposed here.
        viewModel?.cells?.value?.filterIsInstance<YLBioCarouselCell>()?.forEach { cell ->
            cell.dispose()
        }

        activity?.currentFocus?.also {
            if (it is YLAutoCompleteTextView) {
                hideSoftwareKeyboard(it)
            }
        }
    }

    override fun sendScreen(title: String, id: String) {
        activity?.also {
            // Screens embedded in a scroll menu send no screen tracking of their own.
            if (!args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                AnalyticsManager.sendScreenTrackingForBio(
                    it,
                    title,
                    id
                )
            }
        }
    }

    override fun redirect(link: YLLink) {
        // Only a successful FAVORITE action redirect goes on; every other result returns without
        // further work.
        val redirectResult = YLRedirectConfig.from(this).fakeEntry(link).redirect()
        if (redirectResult is Router.RedirectResult.Success) {
            val type = redirectResult.type
            if (
                type !is Router.RedirectResult.RedirectType.Action ||
                type.type != YLRouter.Action.FAVORITE
            ) return
            @Suppress("UNCHECKED_CAST")
            val favoriteFlow = type.extras.getOrNull(0) as? MutableStateFlow<Result<Boolean>>
            viewLifecycleOwner.lifecycleScope.launch {
                if (favoriteFlow != null) {
                    // Runs until the view is destroyed; each true result sends one favorite event,
                    // and false or failure results are ignored.
                    favoriteFlow.asStateFlow()
                        .collectLatest { result ->
                            if (result.getOrNull() == true) {
                                // For an href ending in "/bio/42" the segment sent is "42"; with
                                // no tabbar link it is empty.
                                val urlString =
                                    viewModel?.tabbarLink?.href?.let { href ->
                                        Uri.parse(href)?.lastPathSegment
                                    } ?: ""
                                AnalyticsManager.sendEventForFreeLayoutFavorite(
                                    requireContext(),
                                    viewModel?.title ?: "",
                                    urlString,
                                    viewModel?.id ?: ""
                                )
                            }
                        }
                }
            }
        }
    }

    override fun showErrorScreen(errorType: ErrorType) {
        // The first action hides the error and reloads as a retry; the second navigates back
        // through the activity's dispatcher.
        showErrorView(
            errorType = errorType,
            actionType = ErrorActionType.fromErrorType(errorType, {
                hideErrorView()
                reloadData()
            }) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        )
    }

    override fun showErrorSnackbar(errorType: ErrorType) {
        showReloadDataErrorSnackbar(errorType) {
            reloadData()
        }
    }

    override fun showLoadingDialog() {
        // The transition animates the visibility change; INVISIBLE keeps the spinner's layout
        // space, so content does not shift.
        TransitionManager.beginDelayedTransition(binding.root, null)
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideLoadingDialog() {
        TransitionManager.beginDelayedTransition(binding.root, null)
        binding.progress.visibility = View.INVISIBLE
    }

    override fun historyItemClick() {
        activity?.let { activity ->
            activity.currentFocus.apply {
                if (this is YLAutoCompleteTextView) {
                    onEditorAction(EditorInfo.IME_ACTION_DONE)
                }
                if (this != null) {
                    hideSoftwareKeyboard(searchView = this)
                }
            }
        }
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        // Views inflated with AppCompat tinting may carry a TintContextWrapper, so it is unwrapped
        // to reach the Activity; other contexts never hide the keyboard.
        var context = searchView.context
        if (context is TintContextWrapper) {
            context = context.baseContext
        }
        if (context is Activity) {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // The application window token is tried only when the first hide reports that it
            // actually hid the input.
            if (imm.hideSoftInputFromWindow(searchView.windowToken, 0)) {
                imm.hideSoftInputFromWindow(searchView.applicationWindowToken, 0)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun resumePlayers(view: View) {
        // Walks the view tree depth first; any PlayerView with a player is set to play when ready,
        // and views without a player are skipped.
        if (view is PlayerView && view.player != null) {
            view.player?.playWhenReady = true
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                resumePlayers(view.getChildAt(i))
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun pausePlayers(view: View) {
        // Mirrors resumePlayers, clearing playWhenReady so embedded videos stop while the fragment
        // is paused.
        if (view is PlayerView && view.player != null) {
            view.player?.playWhenReady = false
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                pausePlayers(view.getChildAt(i))
            }
        }
    }

    // Keeps the focused child visible when the RecyclerView shrinks
    private class ScrollToFocusLayoutManager(
        context: Context,
        private val recyclerView: RecyclerView
    ) : FlexboxLayoutManager(context) {

        /**
         * Starts at 0, so the first layout never scrolls.
         */
        private var lastHeight: Int = 0

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            // A shrink, such as a keyboard cutting the height from 1800 to 1000, scrolls the
            // focused cell's position into view before children are laid out.
            if (lastHeight > recyclerView.height) {
                getFocusedChild()?.also { focused ->
                    scrollToPosition(getPosition(focused))
                }
            }
            // Recorded before the layout pass so the next pass compares against this height.
            lastHeight = recyclerView.height
            super.onLayoutChildren(recycler, state)
        }
    }

    companion object {
        /** How many items ahead Glide preloads images. */
        private const val PRELOAD_COUNT = 10
    }
}
