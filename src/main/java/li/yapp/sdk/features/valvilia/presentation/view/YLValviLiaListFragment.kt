/*
 * Shows a paged grid of products whose state, cells and navigation requests come from
 * YLValviLiaListViewModel, which calls back into this fragment through its Callback interface. The
 * view model's state flow drives the loading, loaded and error views. Each Loaded state installs a
 * new ItemListAdapter and span count. The productListCells LiveData then feeds cells into that
 * adapter, and scrolling near the end of the loaded cells asks for the next page. Every open*
 * method shares the isNavigating guard, which stays set for 500 ms. The filter and free-word
 * search screens return a SearchParam through fullScreenLauncher, and that parameter is handed
 * back to the view model. The binding exists only between onCreateView and onDestroyView, but
 * gridLayoutManager and columnCount live for the whole fragment and are reused by every view it
 * creates.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.CircularProgressIndicator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.launchFullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.CellValviLiaListGridBinding
import li.yapp.sdk.databinding.FragmentValviLiaListBinding
import li.yapp.sdk.features.valvilia.domain.entity.SearchInfo
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ListAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ThumbnailImageAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.FreeWordSearchInfo
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell
import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.core.util.animation.YLAnimationUtil
import li.yapp.sdk.support.YLGlideSupport
import java.security.InvalidParameterException
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Serves as the view model's Callback and as the detail screen's StateChangeListener and
 * AnimationCallback. Through these, the view model and the detail screen open screens, show
 * snackbars, send screen tracking and restore the scroll-to-top arrow through this fragment.
 */
class YLValviLiaListFragment :
    Hilt_YLValviLiaListFragment(),
    YLValviLiaListViewModel.Callback,
    YLAnimationUtil.AnimationCallback,
    YLValviLiaDetailFragment.StateChangeListener{

    companion object {
        private val TAG = "YLValviLiaListFragment"
        /**
         * Extra name under which a returned Intent carries the SearchParam that
         * onModifiedSearchParamResult reads.
         */
        const val KEY_MODIFIED_SEARCH_PARAM = "KEY_MODIFIED_SEARCH_PARAM"
        /**
         * View type of real product rows; the recycled view pool limit set in onViewCreated is
         * keyed on this value 0.
         */
        private const val VIEW_TYPE_CELL = 0
        /**
         * View type of the single placeholder row shown when the list has no cells.
         */
        private const val VIEW_TYPE_EMPTY = 1
    }
    /**
     * Assigned in onAttach, before any view exists, so launches made from the view find it
     * registered; results come back in onModifiedSearchParamResult.
     */
    private var fullScreenLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Created on first access. The URI comes from the first link of tabbarEntry, and the title is
     * the entry's title plus a fixed suffix. This fragment is passed as the Callback. If there is
     * no tabbar entry, the first access throws InvalidParameterException.
     */
    private val viewModel: YLValviLiaListViewModel by viewModels(
        extrasProducer = {
            val uri = tabbarEntry?.let { Uri.parse(it.link[0].href) }
                ?: throw InvalidParameterException()
            defaultViewModelCreationExtras.withCreationCallback<YLValviLiaListViewModel.Factory> { factory ->
                factory.create(uri, "${tabbarEntry?.title}（一覧）", this@YLValviLiaListFragment)
            }
        }
    )

    /**
     * Set by each open* method and cleared 500 ms later. Repeated taps therefore open only one
     * screen. A view recreated inside that window also skips the reload at the end of
     * onViewCreated.
     */
    private var isNavigating: Boolean = false

    /**
     * Backing field for binding; it is non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentValviLiaListBinding? = null
    /**
     * Throws IllegalArgumentException outside the view's lifetime. Callbacks that may arrive late,
     * such as HeaderBitmapTarget, read _binding instead.
     */
    internal val binding: FragmentValviLiaListBinding
        get() = requireNotNull(_binding)

    @Inject
    lateinit var imageLoader: ValviLiaImageLoader

    /**
     * Total number of matching products reported by productListData; paging continues only while
     * the adapter holds fewer items than this. It starts at 0, so no page is requested before the
     * first report.
     */
    private var totalProductCount: Long = 0

    /**
     * Owned by the fragment, not by the view, so it survives view recreation. It has one span
     * until a Loaded state sets spanCount to the layout's column count.
     */
    private val gridLayoutManager = object : GridLayoutManager(context, 1) {}

    /**
     * Shared by the span count, CellSpacingDecoration and the margins chosen in
     * onCreateViewHolder. It is read each time offsets are computed or a holder is created.
     */
    private var columnCount = 1

    //最後にScreen送信した時のtitle
    private var lastScreenTitle:String = ""
    //最後にScreen送信した時のidentifier
    private var lastScreenNameId:String = ""

    /**
     * Last snackbar shown; kept so that onPause and openValviLiaDetail can dismiss it.
     */
    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment's lifecycle, not the view's, so it sees
        // create-to-destroy events even while no view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult must be called before the fragment reaches CREATED, and
        // onAttach meets that requirement. The result is routed to onModifiedSearchParamResult.
        fullScreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onModifiedSearchParamResult
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.toString()
        savedInstanceState.toString()

        // Lets LiveData used in the layout's data binding follow the view's lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.list.run {
            // Keeps up to 12 spare product-cell holders so that fast scrolling in several columns
            // reuses views instead of inflating new ones.
            recycledViewPool.setMaxRecycledViews(0, 12)
            addItemDecoration(CellSpacingDecoration())

            layoutManager = gridLayoutManager

            // Fades the upwards arrow out when dragging starts and back in when scrolling stops
            // away from the top, and triggers paging.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // True while the fade-out animation runs, so an idle state reached mid-fade
                // restarts the fade-in even though the arrow is still visible.
                var isFadingOut = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // With no cells (only the placeholder row), the arrow is never shown or hidden
                    // here.
                    if (isEmptyItems()) {
                        return
                    }
                    when(newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Fades in only if the arrow is hidden or still fading out, and only
                            // when the list is not already at its top.
                            if (!binding.upwardsArrow.isVisible || isFadingOut) {
                                if (!isListAtTop()) {
                                    isFadingOut = false
                                    binding.upwardsArrow.alpha = 0f
                                    binding.upwardsArrow.isVisible = true
                                    binding.upwardsArrow.animate()
                                        .alpha(1f)
                                        .setDuration(200)
                                        .start()
                                }
                            }
                        }
                        // The fade-out's end action hides the arrow and clears isFadingOut, so an
                        // idle state after the fade sees a hidden arrow.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (binding.upwardsArrow.isVisible) {
                                isFadingOut = true
                                binding.upwardsArrow.alpha = 1f
                                binding.upwardsArrow.animate()
                                    .alpha(0f)
                                    .setDuration(200)
                                    .withEndAction {
                                        binding.upwardsArrow.isVisible = false
                                        isFadingOut = false
                                    }
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Runs on every scroll so the count header follows the first row; see
                    // adjustCountHeaderPosition.
                    adjustCountHeaderPosition()
                    if (!isEmptyItems()) {
                        // Example: with 100 loaded items and a total of 250, addProductList is
                        // called once the first completely visible position is above 50. Past 250,
                        // itemCount is no longer below totalProductCount and nothing more is
                        // requested.
                        val lastCompletelyVisibleItemPosition =
                            gridLayoutManager.findFirstCompletelyVisibleItemPosition()
                        val itemCount = binding.list.adapter?.itemCount ?: 0
                        // まだ読み込んでいないアイテムがあるか
                        if (itemCount < totalProductCount) {
                            // 読み込み済みの末尾から50件以内のアイテムまで見えたら次ページを読み込む
                            if (itemCount - 50 < lastCompletelyVisibleItemPosition) {
                                viewModel.addProductList()
                            }
                        }
                    }
                }
            })
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }

        // ヘッダの表示エリアをタップしても商品リストが反応しないようにする
        binding.headerContainer.setOnTouchListener { _, _ -> true }

        //EditText上のタッチイベントの判定
        binding.freeWordEdit.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                viewModel.onClickSearch(binding.freeWordEdit.selectionStart)
            }
            // Returning true consumes every touch, so the field itself does not take focus or show
            // the keyboard. A finger lift only reports the cursor position to the view model.
            true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts on every start and stops on stop, so state emitted while the
                // view is stopped is applied on return.
                viewModel.state.collect { state ->
                    when (state) {
                        is YLValviLiaListViewModel.State.Initial -> {}
                        is YLValviLiaListViewModel.State.Loading -> {
                            binding.loadingScreen.visibility = View.VISIBLE
                        }
                        is YLValviLiaListViewModel.State.Loaded -> {

                            val appearance = state.data

                            binding.loadingScreen.visibility = View.GONE
                            // Ends any pull-to-refresh spinner, whether a refresh or the initial
                            // load produced this state.
                            binding.refreshLayout.isRefreshing = false
                            binding.appearance = appearance

                            // The header is optional. When it is present, its image loads into
                            // HeaderBitmapTarget, its colors fill the header background, and its
                            // foreground color tints the cart icon.
                            appearance.headerAppearance?.let { header ->
                                YLGlideSupport.with(binding.root.context)
                                    .load(header.imageUrl, HeaderBitmapTarget())
                                binding.headerBackground.setBackgroundColor(header.backgroundColor)
                                binding.cartButton.setColorFilter(
                                    header.foregroundColor,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }

                            // Blends the toolbar color over the screen background, so a
                            // translucent toolbar color shows the background through it on the
                            // list header.
                            binding.itemListHeader.setBackgroundColor(
                                ColorUtils.compositeColors(
                                    appearance.toolBarAppearance.backgroundAppearance.backgroundColor,
                                    appearance.backgroundColor
                                )
                            )
                            binding.headerContainer.visibility = View.VISIBLE
                            // A new adapter is made for each Loaded state because its cell
                            // appearance is fixed in every holder it creates. Cells reach it
                            // through productListCells.
                            binding.list.adapter = ItemListAdapter(appearance.cellAppearance)

                            // Grid is the only Layout case matched, and its column count drives
                            // both the span count and the spacing decoration.
                            columnCount = when (val layout = appearance.layout) {
                                is ListAppearance.Layout.Grid -> layout.column
                            }
                            gridLayoutManager.spanCount = columnCount
                        }
                        is YLValviLiaListViewModel.State.Error -> {
                            val errorType = state.errorType
                            TAG.also {
                                errorType.toString()
                            }
                            binding.loadingScreen.visibility = View.GONE
                            binding.refreshLayout.isRefreshing = false
                            // Both actions passed to the error view retry by calling reloadData.
                            showErrorView(
                                errorType,
                                ErrorActionType.fromErrorType(
                                    errorType,
                                    { reloadData() },
                                    { reloadData() }
                                ),
                                parentView = binding.container
                            )
                        }
                    }
                }
            }
        }

        viewModel.productListData.observe(viewLifecycleOwner) {
            totalProductCount = it.totalCount
        }

        // The callback runs after the differ commits the new list, so the count header is
        // positioned against the updated rows.
        viewModel.productListCells.observe(viewLifecycleOwner) {
            val adapter = (binding.list.adapter as? ItemListAdapter)
            adapter?.run {
                submitList(it) {
                    onCurrentListChangedCallback(it)
                }
            }
        }

        // 遷移中でなければ読み込み中表示にして再取得する
        if (!isNavigating) {
            // INVISIBLE rather than GONE keeps the header's space in the layout while it waits for
            // the first Loaded state.
            binding.loadingScreen.visibility = View.VISIBLE
            binding.headerContainer.visibility = View.INVISIBLE

            reloadData()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored in _binding before onViewCreated runs, because that method reads binding
        // throughout.
        val binding = FragmentValviLiaListBinding.inflate(inflater, container, false)
        _binding = binding
        // The loading screen is a Compose view showing an indeterminate progress indicator.
        binding.loadingScreen.setContent {
            CircularProgressIndicator()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.productListData.removeObservers(this)

        // A LayoutManager can be attached to only one RecyclerView. Detaching the fragment-owned
        // gridLayoutManager here lets the next view attach it again.
        binding.list.layoutManager = null
        _binding = null
    }

    /**
     * Snackbar表示中の場合閉じる
     */
    override fun onPause() {
        super.onPause()
        // Also dismisses a snackbar that is still queued, so it does not appear after the fragment
        // returns.
        if (snackbar?.isShownOrQueued == true) {
            snackbar?.dismiss()
        }
    }

    /**
     * 全件再取得
     */
    override fun onResume() {
        super.onResume()

        val act = activity
        if (act is YLMainActivity) {
            // sendScreen skips sending for scroll-menu children and only stores the values. For
            // those children, the stored title and id are sent here on each resume once a screen
            // has been recorded. A missing tab id is sent as an empty string.
            if (isScrollMenuChild() && (lastScreenTitle.isNotEmpty() && lastScreenNameId.isNotEmpty())) {
                AnalyticsManager.sendScreenTrackingForEcMaster(act, lastScreenTitle, tabbarEntry?.id ?: "", lastScreenNameId)
            }
        }
        // Requests a full reload on every resume, including the first one.
        reloadData()
    }

    override fun onStart() {
        super.onStart()
        // A fragment that is not inside a scroll menu hides the main navigation bar while started,
        // and onStop shows it again.
        if (!isScrollMenuChild()) {
            (activity as? YLMainActivity)?.setNavigationBarVisibility(View.GONE)
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isScrollMenuChild()) {
            (activity as? YLMainActivity)?.setNavigationBarVisibility(View.VISIBLE)
        }
    }

    override fun scrollToTop(smoothScroll: Boolean) {
        // Posted so the scroll runs after any pending layout pass, for example right after a list
        // change.
        binding.list.post {
            if (smoothScroll) {
                binding.list.smoothScrollToPosition(0)
            } else {
                binding.list.scrollToPosition(0)
            }
        }
    }

    override fun removeAnimationView() {
        // Called when the detail screen's animation view is removed. The arrow reappears only if
        // the list is scrolled past the first item.
        if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
            binding.upwardsArrow.isVisible = true
        }
    }

    override fun onChangeFavorite(id: String, isFavorite: Boolean) {
        // Passes a favorite change made on the detail screen to the view model so the list cell
        // stays in step.
        viewModel.onChangeFavorite(id, isFavorite)
    }

    override fun controlViewEnable(enable: Boolean) {
        // Lets the view model block the cart and filter buttons, for example while a request is
        // running.
        binding.cartButton.isEnabled = enable
        binding.filterButton.isEnabled = enable
    }

    override fun openValviLiaDetail(productId: String, detailViewAppearance: DetailViewAppearance) {
        if (isNavigating) {
            return
        }
        isNavigating = true

        // The detail fragment reports favorite changes and animation events back to this fragment
        // through the listener and callback passed here.
        val fragment = YLValviLiaDetailFragment.newInstance(
            productId = productId,
            tabBarEntry = tabbarEntry,
            appearance = detailViewAppearance,
            stateChangeListener = this,
            animationCallback = this
        ).also {
            it.enterTransition = androidx.transition.Fade()
        }

        // Snackbarをdismiss
        snackbar?.dismiss()

        //詳細画面は親Fragmentの子として表示させる
        val containerFragment = parentFragment
        // The detail screen is added over the list, not in place of it, inside the parent
        // fragment's content_fragment container and on the back stack under "detail". With no
        // parent fragment nothing opens, but the guard is still cleared after 500 ms.
        if (containerFragment != null) {
            containerFragment.childFragmentManager.commit(allowStateLoss = false) {
                add(R.id.content_fragment, fragment)
                addToBackStack("detail")
            }
        }

        // 一定時間後に遷移中フラグを戻す
        Handler(Looper.getMainLooper()).postDelayed({ isNavigating = false }, 500)
    }

    /**
     * Opens the cart URL in a full-screen web view with a slide animation. If the fragment has no
     * activity, nothing opens.
     */
    override fun openCartWeb(url: String) {
        if (isNavigating) {
            return
        }
        isNavigating = true

        activity?.let { activity ->
            FullScreenFragmentActivity.start(
                activity = activity,
                fragment = TabWebViewFragment.newInstance(url),
                transitionAnimation = FullScreenFragmentActivity.TransitionAnimation.Slide()
            )
        }

        // 一定時間後に遷移中フラグを戻す
        Handler(Looper.getMainLooper()).postDelayed({ isNavigating = false }, 500)

    }

    /**
     * Starts through fullScreenLauncher so that a SearchParam chosen on the filter screen comes
     * back to onModifiedSearchParamResult.
     */
    override fun openValviLiaFilter(searchInfo: SearchInfo) {
        searchInfo.toString()

        if (isNavigating) {
            return
        }
        isNavigating = true

        // requireActivity throws if the fragment is detached when this runs.
        fullScreenLauncher?.launchFullScreenFragmentActivity(
            activity = requireActivity(),
            fragment = YLValviLiaSearchFragment.newInstance(searchInfo),
            transitionAnimation = FullScreenFragmentActivity.TransitionAnimation.Slide()
        )

        // 一定時間後に遷移中フラグを戻す
        Handler(Looper.getMainLooper()).postDelayed({ isNavigating = false }, 500)
    }

    /**
     * Launched through fullScreenLauncher like the filter screen. The search field is shared with
     * the new screen under the transition name "VIEW_NAME_FREE_WORD_EDIT", with a fade animation.
     */
    override fun openValviLiaSearch(freeWordSearchInfo: FreeWordSearchInfo, selectedPosition: Int) {
        freeWordSearchInfo.toString()

        if (isNavigating) {
            return
        }
        isNavigating = true

        fullScreenLauncher?.launchFullScreenFragmentActivity(
            activity = requireActivity(),
            fragment = YLValviLiaFreeWordSearchFragment.newInstance(info = freeWordSearchInfo, selectedPosition = selectedPosition),
            transitionAnimation = FullScreenFragmentActivity.TransitionAnimation.Fade,
            sharedElements = listOf(binding.freeWordEdit to "VIEW_NAME_FREE_WORD_EDIT")
        )

        // 一定時間後に遷移中フラグを戻す
        Handler(Looper.getMainLooper()).postDelayed({ isNavigating = false }, 500)
    }

    /**
     * Opens the given URL in a full-screen web view with the same slide animation as the cart.
     */
    override fun openValviLiaLiteDetail(url: String) {
        if (isNavigating) {
            return
        }
        isNavigating = true

        activity?.let { activity ->
            FullScreenFragmentActivity.start(
                activity = activity,
                fragment = TabWebViewFragment.newInstance(url),
                transitionAnimation = FullScreenFragmentActivity.TransitionAnimation.Slide()
            )
        }

        // 一定時間後に遷移中フラグを戻す
        Handler(Looper.getMainLooper()).postDelayed({ isNavigating = false }, 500)
    }

    /**
     * Runs the base reload first and then asks the view model to fetch again. Retry actions,
     * onResume and onViewCreated all use this.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    /**
     * スクリーン計測を送信し、再送用にtitleとidを保持する
     */
    override fun sendScreen(title: String, screenNameId: String) {
        // Scroll-menu children only store the values here; onResume sends them.
        if (!isScrollMenuChild()) {
            activity?.let { act ->
                AnalyticsManager.sendScreenTrackingForEcMaster(act, title, tabbarEntry?.id ?: "", screenNameId)
            }
        }
        lastScreenTitle = title
        lastScreenNameId = screenNameId
    }

    /**
     * Writes the header bitmap through _binding, so an image that finishes after the view is
     * destroyed is dropped.
     */
    private inner class HeaderBitmapTarget : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            _binding?.headerImage?.run {
                // Raising the bitmap density to at least 480 dpi shrinks its drawable size on
                // screens below that. Example: a 960 px-wide image on a 320 dpi screen then
                // reports 960 × 320 / 480 = 640 px.
                if (DisplayMetrics.DENSITY_XXHIGH > resource.density) {
                    resource.density = DisplayMetrics.DENSITY_XXHIGH
                }
                setImageBitmap(resource)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // No-op
        }
    }

    /**
     * Appearance is applied once per holder in onCreateViewHolder, and per-product data is applied
     * in onBindViewHolder.
     */
    inner class ItemListAdapter(
        private val appearance: ListAppearance.ListCellAppearance
    ) : ListAdapter<YLValviLiaCell, RecyclerView.ViewHolder>(CellDiffCallback()) {

        override fun getItemCount(): Int {
            // EmptyView表示のため最低1件とする
            return super.getItemCount().coerceAtLeast(1)
        }

        /**
         * The type depends only on whether the list is empty, not on the position. The single row
         * of an empty list is the placeholder, and every row of a non-empty list is a product
         * cell.
         */
        override fun getItemViewType(position: Int): Int =
            when {
                super.getItemCount() > 0 -> { VIEW_TYPE_CELL }
                else -> { VIEW_TYPE_EMPTY }
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_EMPTY -> {
                    val context = parent.context
                    // Placeholder row: a full-width, centered text with its top padding and size
                    // taken from dimension resources.
                    val emptyView = TextView(context).also { emptyView ->
                        emptyView.layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                        emptyView.setPadding(0, emptyView.resources
                            .getDimensionPixelSize(R.dimen.ec_connect_list_empty_text_padding_top),
                            0, 0)
                        emptyView.setText(R.string.ec_connect_search_no_hit_item)
                        // Uses pixel units because getDimensionPixelSize has already converted the
                        // dimension to pixels.
                        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            emptyView.resources.getDimensionPixelSize(R.dimen.ec_connect_list_empty_text_size).toFloat())
                        emptyView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    }
                    object : RecyclerView.ViewHolder(emptyView) {}
                }
                else -> {
                    val itemViewBinding = CellValviLiaListGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    // Gives the favorite control its on and off Lottie animations from assets.
                    itemViewBinding.favorite.setLottieAnimationAssets(
                        "lottie_heart_on.json",
                        "lottie_heart_off.json"
                    )
                    // Copies the cell's constraints and sets the image and its skeleton to the
                    // thumbnail aspect ratio, so both keep the same shape before and after
                    // loading.
                    val constraint = ConstraintSet().also {
                        it.clone(itemViewBinding.rootContainer)
                        it.getConstraint(R.id.item_image).layout.dimensionRatio =
                            appearance.thumbnail.aspectRatio.dimensionRatio
                        it.getConstraint(R.id.skeleton_image).layout.dimensionRatio =
                            appearance.thumbnail.aspectRatio.dimensionRatio
                    }
                    constraint.applyTo(itemViewBinding.rootContainer)

                    appearance.brandName.attachAppearance(itemViewBinding.itemSubName)
                    appearance.name.attachAppearance(itemViewBinding.itemName)
                    // The price style is copied with overrideSingleLineVisible set and is applied
                    // to both the price and the tax label. Container visibility still follows the
                    // original price appearance.
                    val priceAppearance = appearance.price.copy(
                        overrideSingleLineVisible = true
                    )
                    priceAppearance.attachAppearance(itemViewBinding.itemPrice)
                    priceAppearance.attachAppearance(itemViewBinding.taxLabel, true)

                    itemViewBinding.priceContainer.isVisible = appearance.price.isVisible

                    appearance.arrivalBadge.text.attachAppearance(itemViewBinding.newIcon)
                    itemViewBinding.newIcon.setBackgroundColor(appearance.arrivalBadge.background.backgroundColor)
                    appearance.saleBadge.text.attachAppearance(itemViewBinding.saleIcon)
                    itemViewBinding.saleIcon.setBackgroundColor(appearance.saleBadge.background.backgroundColor)
                    appearance.noStockBadge.text.attachAppearance(itemViewBinding.itemStock)

                    // 列数に応じて余白のサイズを設定する
                    resources.let {
                        // The margins are chosen from columnCount at the moment the holder is
                        // created. Binding never changes them, so one column gets the one-column
                        // dimensions and any other count gets the multi-column ones.
                        if (columnCount == 1) {
                            itemViewBinding.imageLabelsMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_image_labels_margin_for_one_column)
                            itemViewBinding.labelsSideMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_labels_side_margin_for_one_column)
                            itemViewBinding.subTitleAndTitleMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_sub_title_title_margin_for_one_column)
                            itemViewBinding.titleAndPriceMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_title_price_margin_for_one_column)
                            itemViewBinding.priceAndStockMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_price_stock_margin_for_one_column)
                            itemViewBinding.labelsBottomMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_labels_bottom_margin_for_one_column)
                            itemViewBinding.priceItemsGap = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_price_item_gap_for_one_column)
                        } else {
                            itemViewBinding.imageLabelsMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_image_labels_margin_for_some_column)
                            itemViewBinding.labelsSideMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_labels_side_margin_for_some_column)
                            itemViewBinding.subTitleAndTitleMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_sub_title_title_margin_for_some_column)
                            itemViewBinding.titleAndPriceMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_title_price_margin_for_some_column)
                            itemViewBinding.priceAndStockMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_price_stock_margin_for_some_column)
                            itemViewBinding.labelsBottomMargin = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_labels_bottom_margin_for_some_column)
                            itemViewBinding.priceItemsGap = it.getDimensionPixelSize(R.dimen.ec_connect_list_cell_price_item_gap_for_some_column)
                        }
                    }

                    object : RecyclerView.ViewHolder(itemViewBinding.root) {}
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = holder.itemViewType
            // The placeholder's text is set at creation, so binding it does nothing.
            if (viewType == VIEW_TYPE_EMPTY) {
                return
            }
            val product = getItem(position)
            // Returns early if the holder's view has no data binding attached; the binding is
            // attached by the inflate call in onCreateViewHolder.
            val binding = DataBindingUtil.getBinding<CellValviLiaListGridBinding>(holder.itemView) ?: return

            binding.item = product

            // Inscribed fits the whole thumbnail inside the frame (FIT_CENTER), while
            // Circumscribed fills the frame and crops the overflow (CENTER_CROP).
            imageLoader.loadImage(
                imageView = binding.itemImage,
                skeletonImageView = binding.skeletonImage,
                url = product.thumbnail,
                backgroundColor = appearance.thumbnail.backgroundColor,
                scaleType = when (appearance.thumbnail.trimType) {
                    ThumbnailImageAppearance.TrimType.Inscribed -> ImageView.ScaleType.FIT_CENTER
                    ThumbnailImageAppearance.TrimType.Circumscribed -> ImageView.ScaleType.CENTER_CROP
                }
            )

            //tagにidを積み、表示制御する
            binding.favorite.tag = product.id
            binding.favorite.setOnClickListener {
                // Asks the view model to set the opposite of the bound favorite state. Its
                // completion callback then switches the heart to match product.isFavorite.
                viewModel.changeFavoriteStatus(product.favoriteId, !product.isFavorite) {
                    binding.favorite.changeSwitchStatus(product.isFavorite)
                }
            }

            //priceラベル, taxラベルの色・フォントスタイル制御
            val itemPriceColor = when {
                // Sale items use the active color and style for both the price and the tax label;
                // other items use the normal ones.
                product.isSale -> appearance.price.activeFontColor
                else -> appearance.price.fontColor
            }
            val itemPriceFontStyle = when {
                product.isSale -> appearance.price.activeFontStyle
                else -> appearance.price.fontStyle
            }
            binding.itemPrice.setTextColor(itemPriceColor)
            binding.itemPrice.setTypeface(null, itemPriceFontStyle)

            binding.taxLabel.setTextColor(itemPriceColor)
            binding.taxLabel.setTypeface(null, itemPriceFontStyle)

            // セールラベルの表示制御
            binding.saleIcon.isVisible = !appearance.saleBadge.hidden && product.isSale

            // New Arrivalラベルの表示制御
            binding.newIcon.isVisible = !appearance.arrivalBadge.hidden && product.isNew

            // 在庫なしラベルの表示制御
            binding.itemStock.isVisible = !appearance.noStockBadge.hidden && !product.isInStock

            // Pending Bindings
            binding.executePendingBindings()
        }

        override fun onCurrentListChanged(
            previousList: MutableList<YLValviLiaCell>,
            currentList: MutableList<YLValviLiaCell>
        ) {
            // Runs after each submitList commit, with both the old and the new list.
            super.onCurrentListChanged(previousList, currentList)
            // The empty-view row is no item of the list, so the differ can't announce it: a list
            // that becomes empty or stops being empty is announced whole.
            if (previousList.isEmpty() != currentList.isEmpty()) {
                notifyDataSetChanged()
            }
            // An append keeps the scroll position. Example: 40 old cells and 80 new cells whose
            // first 40 match return early. A replaced or shorter list scrolls to the top. Going
            // from empty to non-empty also counts as an append, because an empty prefix always
            // matches.
            if (currentList.size > previousList.size &&
                currentList.subList(0, previousList.size) == previousList
            ) {
                return
            }

            // 追加読み込み以外でリストが変わった場合は先頭へ戻す
            binding.list.scrollToPosition(0)
            adjustCountHeaderPosition()
        }
    }

    /**
     * Items are matched by id, and a matched item is rebound only when the two cells are not
     * equal.
     */
    class CellDiffCallback : DiffUtil.ItemCallback<YLValviLiaCell>() {
        override fun areItemsTheSame(oldItem: YLValviLiaCell, newItem: YLValviLiaCell): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: YLValviLiaCell, newItem: YLValviLiaCell): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Places the first row below the count header and splits a 4 dp gutter between columns.
     */
    inner class CellSpacingDecoration() : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Each cell in the first row, or the placeholder at position 0, gets a top offset.
            // That offset is the header's measured height when the header is visible, or a fixed
            // dimension otherwise.
            if (position < columnCount) {
                binding.countHeader.let { countHeader ->
                    outRect.top = if (countHeader.isVisible) {
                        countHeader.measuredHeight
                    } else {
                        resources.getDimensionPixelSize(R.dimen.ec_connect_list_top_offset)
                    }
                }
            }

            // Example: with 3 columns and a density of 2, the spacing is 8 px. Column 1 gets left
            // 0 and right 5, column 2 gets 2 and 2, and column 3 gets 5 and 0. Each gutter is
            // therefore 7 px.
            parent.context.resources.displayMetrics.also { dm ->
                // 4dpをpxに換算した間隔
                val spacing = 4 * dm.density
                // 1起点の要素index
                val index = position % columnCount + 1
                outRect.left = if (index <= 1) {
                    0
                } else {
                    (((index - 1) * spacing) / columnCount).toInt()
                }
                outRect.right = if (columnCount > index) {
                    (((columnCount - index) * spacing) / columnCount).toInt()
                } else {
                    0
                }
            }
        }
    }

    /**
     * True only when item 0 is the first visible item and its top is not scrolled above the list.
     * With no children, the top counts as 0.
     */
    private fun isListAtTop(): Boolean {
        val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
        val firstVisibleChildTop = binding.list.getChildAt(0)?.top ?: 0
        return (firstVisibleItemPosition == 0) && (firstVisibleChildTop >= 0)
    }

    /**
     * Treats cells that have never been emitted (null) the same as an empty list.
     */
    private fun isEmptyItems(): Boolean {
        val productListCells = viewModel.productListCells.value
        return productListCells == null || productListCells.isEmpty()
    }

    /**
     * Example: with a 120 px header and the first row's top at 120 px (the decoration offset), the
     * translation is 0. After scrolling 50 px it is -50. Once item 0 leaves the screen, the header
     * sits fully above at -120.
     */
    private fun adjustCountHeaderPosition() {
        val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
        binding.countHeader.translationY = (
                if (firstVisibleItemPosition == 0) {
                    binding.list.getChildAt(0).top.coerceAtLeast(0)
                } else {
                    0
                }
                ).toFloat() - binding.countHeader.measuredHeight.toFloat()
    }

    /**
     * Runs after each submitList commit from productListCells and adjusts the count header
     * position.
     */
    private fun onCurrentListChangedCallback(currentList: List<YLValviLiaCell>) {
        adjustCountHeaderPosition()
    }

    override fun showErrorSnackbar(errorType: ErrorType) {
        // Offers a retry that calls reloadData; the snackbar is stored so it can be dismissed
        // later.
        snackbar = activity?.makeLoadDataErrorSnackbar(binding.root, errorType) { reloadData() }
        snackbar?.show()
    }

    override fun showFavoriteErrorSnackbar(errorType: ErrorType) {
        // Shows the fixed favorite-error message without an action. It replaces any earlier stored
        // snackbar.
        snackbar = activity?.makeErrorMessageSnackbar(
            binding.root,
            errorType,
            R.string.common_message_favorite_error
        )
        snackbar?.show()
    }

    private fun onModifiedSearchParamResult(result: ActivityResult) {
        // Cancelled or failed results are ignored and leave the search unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        // From API 33 the typed getParcelableExtra is used. Earlier versions read an untyped
        // Parcelable and cast it, so a missing or different extra yields null and changes nothing.
        val param = result.data?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(KEY_MODIFIED_SEARCH_PARAM, SearchParam::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(KEY_MODIFIED_SEARCH_PARAM) as? SearchParam
            }
        }
        if (param != null) {
            viewModel.updateSearchParam(param)
        }
    }

}
