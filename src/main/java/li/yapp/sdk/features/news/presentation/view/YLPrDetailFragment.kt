/*
 * Shows a detail screen as a wrapping grid of cells in a RecyclerView, loading it through a view
 * model built by hand from the injected search history repository and a remote data source. The
 * fragment registers itself as the view model's callback from onCreate to onDestroy, so the view
 * model can ask it to reload, send analytics, redirect to a link, refresh a like cell or hide the
 * keyboard. Every resume and every saved-favorites event calls reloadData. The status flow,
 * collected while the view is started, switches between a skeleton placeholder, the submitted cell
 * list and an error view whose retry reloads again.
 */
package li.yapp.sdk.features.news.presentation.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.TintContextWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.Objects
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.compose.YLSkeletonColumn
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentBioBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.view.RecycledViewSingleton
import li.yapp.sdk.features.freelayout.view.YLBioAdapter
import li.yapp.sdk.features.news.data.YLPrDetailRemoteDataSource
import li.yapp.sdk.features.news.data.YLPrDetailRepository
import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrDetailViewModel
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint(YLBaseFragment::class)
class YLPrDetailFragment : Hilt_YLPrDetailFragment(), YLPrDetailViewModel.Callback {



    companion object {}

    /**
     * DIするコンポーネント
     */

    @Inject
    lateinit var exoPlayerInstancePool: ExoPlayerInstancePool

    @Inject
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    /**
     * ViewModel
     */
    private val viewModel:YLPrDetailViewModel? by lazy { this.activity?.application?.let{
        // Needs searchBarHistoryRepository, so the first read must come after injection; the first
        // read is in onCreate. With no activity the result is null, lazy keeps that null, and
        // every later viewModel?. call does nothing.
        ViewModelProvider(this, YLPrDetailViewModel
            .Factory(YLPrDetailUseCase(it, YLPrDetailRepository(YLPrDetailRemoteDataSource(YLRetrofitModule.provideYLService(it))), searchBarHistoryRepository)))
            .get(YLPrDetailViewModel::class.java)
    }}

    /**
     * Fragmentがもつ変数
     */
    lateinit var binding : FragmentBioBinding
    /**
     * Created only when null in onCreateView, so a view rebuilt from the back stack reuses the
     * same adapter and its current list.
     */
    var adapter: YLBioAdapter? = null


    /**
     * Fragment Life Cycle Events
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the view model has a target before any reload in onResume.
        viewModel?.callback = this
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cleared so callbacks stop reaching this fragment once it is destroyed.
        viewModel?.callback = null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBioBinding.inflate(inflater, container, false)
        YLCustomView.customFragmentView(this, binding.root)
        val flexLayoutManager = FlexboxLayoutManager(activity).apply{
            this.flexDirection=FlexDirection.ROW
            this.flexWrap= FlexWrap.WRAP
            this.justifyContent= JustifyContent.FLEX_START
            // 共有のRecycledViewPoolへ子Viewを戻す
            this.recycleChildrenOnDetach = true
        }
        // Without a context nothing is wired up: no adapter, no layout manager and no skeleton
        // content.
        context?.let {
            if(adapter==null) adapter = YLBioAdapter(it, exoPlayerInstancePool)
            // The pool comes from a singleton keyed on the context, so cell views released by
            // recycleChildrenOnDetach can be reused by other lists that share it.
            binding.recyclerView.setRecycledViewPool(RecycledViewSingleton.getSharedRecyclerViewPool(it))
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = flexLayoutManager

            binding.progress.setContent {
                YappliTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        YLSkeletonColumn()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from another screen, not only on first
        // display.
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Objects.toString(savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch{
            repeatOnLifecycle(Lifecycle.State.STARTED){
                // With no view model the block returns and nothing is collected; repeatOnLifecycle
                // runs the block again each time the view reaches STARTED.
                viewModel?:return@repeatOnLifecycle
                viewModel?.status?.collect {
                    when (it) {
                        is YLPrDetailViewModel.Status.Loading -> binding.progress.visibility = View.VISIBLE
                        is YLPrDetailViewModel.Status.Success -> {
                            // The skeleton is hidden once the list is submitted; the adapter may
                            // apply the list after a diff rather than at once.
                            adapter?.submitList(it.detailData.cells)
                            binding.progress.visibility = View.GONE
                        }
                        is YLPrDetailViewModel.Status.Error -> {
                            binding.progress.visibility = View.GONE
                            // ErrorActionType picks the action from the error type: one choice
                            // reloads and the other leaves the screen through
                            // onPopBackStackWithHook.
                            showErrorView(
                                it.errorType,
                                ErrorActionType.fromErrorType(
                                    it.errorType,
                                    { reloadData() },
                                    { onPopBackStackWithHook() }
                                )
                            )
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            // Each favorites event causes a full reload, so like and favorite states match what
            // was saved elsewhere.
            EventSingleton.savedFavorites.events.collect {
                reloadData()
            }
        }
    }

    /**
     * YLPrDetailViewModel.Callback
     */
    override fun reloadData() {
        // The tab bar link and the entry's link tell the view model which content to request.
        viewModel?.reloadData(tabbarLink, tabbarEntry?.link)
    }
    override fun sendScreenTrackingForPrMaster(
        title: String,
        id: String
    ) {
        // Tracking is sent only when the comparison yields true. With arguments present but no
        // flag, getBoolean returns false and the event is sent. With null arguments, null == false
        // is false and nothing is sent.
        if(arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)==false)
            activity?.let { AnalyticsManager.sendScreenTrackingForPrMaster(it,title,id) }
    }
    override fun sendScreenTrackingForPrMasterWithContentName(
        contentName: String,
        id: String,
        tabName: String
    ) {
        if(arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)==false)
            activity?.let {
                AnalyticsManager.sendScreenTrackingForPrMasterWithContentName(
                    it,
                    contentName,
                    id,
                    tabName
                )
            }
    }
    override fun sendLikeEvent(
        isLike: Boolean,
        id: String,
        title: String,
        count: String
    ) {
        // Unlike screen tracking, like events are sent whatever the scroll menu flag is.
        activity?.let { AnalyticsManager.sendEventForLike(it, isLike, id, title, count) }
    }
    override fun redirect(link: YLLink) {
        YLRedirectConfig.from(this).
        fakeEntry(link)
        .redirect()
    }
    override fun notifyItemChanged(index: Int) {
        // The payload reaches the adapter's bind-with-payloads path, where it can be told apart
        // from a full rebind of the cell.
        adapter?.notifyItemChanged(index,"update_like_cell_text")
    }
    override fun hideSoftwareKeyboard(searchView: View) {
        var context = searchView.context
        // Views inflated under AppCompat can hold a TintContextWrapper, so the base context is
        // checked for the Activity instead.
        if (context is TintContextWrapper) {
            context = context.baseContext
        }
        if (context is Activity) {
            val inputManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The second hide, with the application window token, runs only when the first call
            // reports that it hid the keyboard.
            if (inputManager.hideSoftInputFromWindow(
                    searchView.windowToken,
                    0
                )
            ) {
                inputManager.hideSoftInputFromWindow(
                    searchView.applicationWindowToken,
                    0
                )
            }
        }
    }

    override fun showCacheWarning(errorType: ErrorType) {
       // Shows a snackbar for the given error type and leaves the current list on screen.
       showReloadDataErrorSnackbar(errorType)
    }
    override fun historyItemClick() {
        val currentFocus = activity?.currentFocus
        (currentFocus as? YLAutoCompleteTextView)?.onEditorAction(EditorInfo.IME_ACTION_DONE)
        currentFocus?.let { hideSoftwareKeyboard(it) }
    }
}
