/*
 * Hosts the shop map screen inside a parent YLShopFragment: a Google map with one marker per shop
 * cell, a ViewPager of shop list cards, and a bottom sheet holding a YLShopDetailCard. The view
 * model owns the cells, current index and signature, and the fragment keeps markers, camera and
 * paddings in step with them. Paging the list re-marks the map and recentres it; tapping a card
 * moves the sheet through hidden, collapsed and expanded, and BottomSheetCallback applies the
 * matching padding and navigation bar ratios. onCreate computes peekHeight and paddings, which
 * onActivityCreated needs before it builds the sheet and requests the map asynchronously. Most
 * outward effects go to the parent fragment through a safe cast.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.setStatusBarStyle
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.FragmentShopMapBinding
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink

class YLShopMapFragment : Hilt_YLShopMapFragment(), YLShopDetailCard.CallBack, YLSupportMapFragment.OnDisallowInterceptListener {
    companion object {
        private const val TAG = "YLShopMapFragment"
    }

    /**
     * Implemented by ShopListCallback; MyAdapter routes list card events through it.
     */
    interface CallBack {
        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String)
        fun onCardTap()
    }

    lateinit var binding: FragmentShopMapBinding
    private var shopAdapter: MyAdapter? = null
    internal var detailCard: YLShopDetailCard? = null
    /**
     * Assigned in onActivityCreated; stays null until the first view is built.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set
    /**
     * List height plus its bottom margin; used only to seed collapsedPadding.
     */
    private var bottomMargin = 0f
    private var shopListPadding = 0f
    /**
     * Collapsed sheet height in pixels, which is also the bottom map padding while collapsed.
     */
    internal var peekHeight = 0
    /**
     * App bar height, plus the status bar height when edge-to-edge; this is the top map padding
     * when the list layout is fully shown.
     */
    private var windowHeight = 0
    private var mapFragment: YLSupportMapFragment? = null
    internal var googleMap: GoogleMap? = null
    private val animDuration = 200
    /**
     * collapsedPadding and currentPadding hold the last bottom and top map padding applied, and
     * BottomSheetCallback shares them so either side can reapply both.
     */
    internal var collapsedPadding = 0
    internal var currentPadding = 0
    /**
     * Set by onMove when the user drags the map; while it is true, moveCamera and
     * moveCameraToCurrent do nothing, until a page selection clears it.
     */
    private var cameraMoving = false

    /**
     * The design config comes from the application, and an empty config is used when the
     * application is not a BaseApplication.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, YLShopMapViewModel.Factory(YLShopMapUseCase())).get(YLShopMapViewModel::class.java)
            .apply { setDesignConfig((activity?.application as? BaseApplication)?.config.orEmpty()) }
    }

    /**
     * Passed to the parent together with each detail ratio.
     */
    private val maxRatio = 0.9f

    lateinit var designSettingsUseCase: GetApplicationDesignSettingsUseCase

    lateinit var permissionManager: PermissionManager

    /**
     * Expanded goes to collapsed with the card scroll reset, and collapsed goes to hidden. Other
     * states consume back with no effect while the callback is enabled.
     */
    internal val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (behavior?.state) {
                BottomSheetBehavior.STATE_EXPANDED -> changeDisplayFromExpand()
                BottomSheetBehavior.STATE_COLLAPSED -> behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        var previousIndex = 0

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // The parent's loading indicator is hidden once paging settles.
                hideLoading()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // For example, going from page 2 to page 3 redraws marker 2 unselected, redraws marker 3
        // selected, and animates the camera to it at the current zoom.
        override fun onPageSelected(position: Int) {
            previousIndex = viewModel.currentIndex
            viewModel.currentIndex = position
            // Cleared first so that an earlier user drag does not block this programmatic camera
            // move.
            cameraMoving = false
            googleMap?.let { map ->
                val currentCell = viewModel.getCurrentCell()
                val previousCell = viewModel.getCell(previousIndex)
                // If either lookup yields null, no marker or camera change happens.
                if (currentCell != null && previousCell != null) {
                    // 1つ前のマーカーを非選択に
                    addMarker(map, previousCell, false, previousIndex)
                    // 現在のマーカーを選択に
                    currentCell.latLng?.let {
                        addMarker(map, currentCell, true, viewModel.currentIndex)
                        // currentCell.marker is the marker addMarker just created, so the camera
                        // centres on its position.
                        moveCamera(map, it, map.cameraPosition.zoom, currentCell.marker, true)
                        cameraMoving = false
                    }
                }
            }
            viewModel.getCurrentCell()?.analyticsEvent?.let { event ->
                (parentFragment as? YLShopFragment)?.sendEventForShopMapDisplay(event.category, event.label)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Map references are reset so that onActivityCreated creates the map again.
        cameraMoving = false
        mapFragment = null
        googleMap = null
        // resource系
        val listHeight: Float = resources.getDimension(R.dimen.shop_map_list_height)
        val listBottomMargin: Float = resources.getDimension(R.dimen.shop_map_list_margin_bottom)
        bottomMargin = listHeight + listBottomMargin
        collapsedPadding = bottomMargin.toInt()
        val defaultBottomPadding: Float = resources.getDimension(R.dimen.shop_map_default_padding_bottom)
        shopListPadding = resources.getDimension(R.dimen.shop_map_shop_list_default_padding)

        // 地図のpadding設定
        val defaultHeightSize = resources.getDimensionPixelSize(R.dimen.navigation_bar_content_height)
        // Falls back to the resource height when the activity is not a YLMainActivity.
        val appBarHeight = (activity as? YLMainActivity)?.appBarHeight ?: defaultHeightSize
        windowHeight = appBarHeight
        if (isEdgeToEdge()) {
            windowHeight += YLWindowUtil.statusBarHeight(resources)
        }
        currentPadding = windowHeight

        // 詳細カードがスライドして現れる大きさの算出
        context?.let {
            // Unlike the padding above, the fallback here is 0.
            val appBarHeight: Int = (activity as? YLMainActivity)?.appBarHeight ?: 0
            val tabBarHeight = (activity as? YLMainActivity)?.tabBarHeight ?: 0

            val contentHeight = YLWindowUtil.getContentSize(activity).y - tabBarHeight - appBarHeight
            // スライドバー部分のマージンtopを足す
            val slideHeight =
                resources.getDimensionPixelSize(R.dimen.shop_map_detail_card_slide_bar_container_margin_top) + contentHeight
            // peekHeight is half of outer padding plus slide bar margin plus content height; for
            // example, (40 + 20 + 1600) / 2 gives 830.
            peekHeight = (resources.getDimensionPixelSize(R.dimen.shop_map_detail_card_outer_padding) + slideHeight) / 2
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the non-null assertion throws if no binding is produced.
        binding = DataBindingUtil.inflate<FragmentShopMapBinding>(
            inflater,
            R.layout.fragment_shop_map,
            container,
            false
        )!!
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The adapter is created only when a fragment manager exists; otherwise the observer below
        // has nothing to update.
        fragmentManager?.let { fragmentManager ->
            shopAdapter = MyAdapter(this, ShopListCallback(this))
            binding.shopList.adapter = shopAdapter
        }
        binding.shopList.addOnPageChangeListener(pageChangeListener)

        createDetailCard()

        // 状態を取っておく
        val memoState = behavior?.state ?: BottomSheetBehavior.STATE_HIDDEN
        // ボトムシートの生成
        behavior = BottomSheetBehavior.from(binding.detailCard).apply {
            this.peekHeight = this@YLShopMapFragment.peekHeight
            // A new callback starts with currentState hidden.
            setBottomSheetCallback(BottomSheetCallback(this@YLShopMapFragment))
            state = memoState
        }
        // ハーフまたは展開状態なら情報取得
        if (memoState == BottomSheetBehavior.STATE_COLLAPSED || memoState == BottomSheetBehavior.STATE_EXPANDED) {
            viewModel.getCurrentCell()?.let { detailCard?.setData(it, false) }
            requestDetail()
        }

        backPressedCallback.isEnabled = behavior?.state != BottomSheetBehavior.STATE_HIDDEN

        val cells = viewModel.cells

        // Each emission replaces the whole list; because getItemPosition returns POSITION_NONE,
        // every page is rebuilt.
        cells.observe(viewLifecycleOwner) { list ->
            shopAdapter?.let {
                it.listItems = list
                it.notifyDataSetChanged()
            }
        }

        // マップの生成
        if (mapFragment == null || googleMap == null) {
            (parentFragment as? YLShopFragment)?.showLoading()
            viewModel.mapVisibility.value = View.INVISIBLE
            mapFragment = YLSupportMapFragment()
            childFragmentManager.beginTransaction().add(R.id.map, mapFragment!!).commit()
            mapFragment?.getMapAsync { map ->
                googleMap = map
                viewModel.getCurrentCell()?.let { focusCell(it.id, true) }
                showMap()
            }
        }
        binding.root.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        adjustNavigationBar()
    }

    /**
     * Reapplies the bar styling for the sheet state. Any state other than collapsed or hidden is
     * treated as fully detailed.
     */
    fun adjustNavigationBar() {
        behavior?.let {
            when (it.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> showCollapsedState()
                BottomSheetBehavior.STATE_HIDDEN -> changeShopMapNavigationBar()
                else -> applyDetailRatio(1f)
            }
        }
    }

    fun isBehaviorCollapsed(): Boolean {
        return behavior?.state == BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onResume() {
        super.onResume()
        // Redraws the markers that onPause cleared, without moving the camera.
        viewModel.getCurrentCell()?.let { focusCell(it.id, false) }
        // The back callback is registered on resume and removed on pause, so it only acts while
        // the fragment is resumed.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.remove()
        viewModel.clearAllMarker()
    }

    override fun onMap(fragment: YLSupportMapFragment) {
    }

    /**
     * 地図が操作されたときに呼ばれる。カメラの自動移動を抑止するフラグを立てる
     */
    override fun onMove() {
        cameraMoving = true
    }

    override fun onAllow() {
    }

    override fun onDisallow() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cells.removeObservers(this)
    }

    /**
     * The same signature with data already loaded only shows the map. New non-empty cells replace
     * the data. Empty input shows the empty message, unless non-empty data is already loaded, in
     * which case the old results stay untouched.
     */
    fun setCells(cells: List<YLShopCell>, signature: String) {
        // The signature identifies the query that produced the cells.
        if (viewModel.cells.value != null && viewModel.signature == signature) {
            /**
             * 既に同一状態のデータが入っているので再ロードはしない
             */
            showMap()
        } else {
            if (cells.isNotEmpty()) {
                /**
                 * 初回ロード、または別状態(別ページなどでの検索条件で取得したデータ群)での再ロード
                 */
                clearMarkers()
                viewModel.signature = signature
                viewModel.setCells(cells)
                // New results start with the sheet hidden, showing the list.
                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                viewModel.emptyMessageVisibility.value = View.GONE
            } else {
                if (viewModel.cells.value != null) {
                    if (viewModel.cells.value?.isEmpty() == true) {
                        /**
                         * マップなど整合性のあるデータが表示されていない状態でデータが無い場合
                         * （態々ロードは行わず表示されていない旨を出すだけ）
                         */
                        viewModel.emptyMessageVisibility.value = View.VISIBLE
                        viewModel.mapVisibility.value = View.INVISIBLE
                        hideLoading()
                    }
                } else {
                    /**
                     * マップなど整合性のあるデータが表示されていない状態でデータが無い場合
                     * （態々ロードは行わず表示されていない旨を出すだけ）
                     */
                    viewModel.emptyMessageVisibility.value = View.VISIBLE
                    viewModel.mapVisibility.value = View.INVISIBLE
                    hideLoading()
                }
            }
        }
        // 詳細カードが展開されている場合は詳細のスクリーンを送る
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            sendScreenTracking(true)
        } else {
            (parentFragment as? YLShopFragment)?.sendScreenTrackingForShopMap()
            if (cells.isNotEmpty()) {
                val event = cells[0].event
                (parentFragment as? YLShopFragment)?.sendEventForShopMapDisplay(event.category, event.label)
            }
        }
    }

    private fun showMap() {
        viewModel.mapVisibility.value = View.VISIBLE
        hideLoading()
    }

    fun hideLoading() {
        (parentFragment as? YLShopFragment)?.hideLoading()
    }

    /**
     * セクションのセルを設定し、指定位置のページを表示する
     */
    fun setSectionCells(cells: List<YLShopCell>?, sectionIndex: Int) {
        // A null list is ignored. Markers are cleared before replacement, and the pager jumps to
        // sectionIndex.
        cells?.let {
            clearMarkers()
            viewModel.setCells(cells, sectionIndex)
            binding.shopList.currentItem = sectionIndex
        }
    }

    /**
     * Horizontal padding is shopListPadding × ratio; for example, padding 16 at ratio 0.5 gives 8
     * px, and ratio 0 removes it.
     */
    internal fun setCardPaddingRatio(ratio: Float) {
        binding.detailCard.setPadding(
            (shopListPadding * ratio).toInt(),
            binding.detailCard.paddingTop,
            (shopListPadding * ratio).toInt(),
            binding.detailCard.paddingBottom
        )
        detailCard?.changePaddingRatio(ratio)
    }

    /**
     * Json取得のリクエスト
     */
    fun requestDetail() {
        viewModel.getCurrentCell()?.let { (parentFragment as? YLShopFragment)?.requestDetail(it.link.href) }
    }

    /**
     * With end true, the list slides in from its own height down to 0; with false, it slides out
     * over 100 ms.
     */
    internal fun animateShopList(end: Boolean) {
        val startValue = if (end) 1f else 0f
        val endValue = if (end) 0f else 1f
        val target = binding.shopList
        // The height is read once at start, and translation is in pixels.
        val targetHeight = target.height

        val animator = ValueAnimator.ofFloat(startValue, endValue).apply {
            duration = 100
            addUpdateListener { animation ->
                target.translationY = targetHeight * (animation.animatedValue as Float)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Visibility is set at the start when showing, so the list is visible while it
                    // slides in.
                    if (end) {
                        viewModel.setShopListVisibility(true)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // After showing, the camera recentres; after hiding, the sheet collapses and
                    // the list is hidden. This completes the hidden-state tap in ShopListCallback.
                    if (end) {
                        moveCameraToCurrent()
                    } else {
                        behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        viewModel.setShopListVisibility(false)
                    }
                }
            })
        }
        animator.start()
    }

    override fun onCardClick() {
    }

    override fun onButtonClick(link: YLLink, analyticsEvent: YLAnalyticsEvent) {
        openLink(link)
        (parentFragment as? YLShopFragment)?.sendEventForShopButton(
            analyticsEvent.category,
            analyticsEvent.action,
            analyticsEvent.label
        )
    }

    override fun onRowClick(link: YLLink) {
        openLink(link)
    }

    override fun onImageClick(index: Int) {
        // The dialog opens only when the card has images. Its dismiss result reapplies the bar
        // styling for the current sheet state.
        if (detailCard?.images.orEmpty().isNotEmpty()) {
            YLPhotoPagerDialog.newInstance(detailCard?.images.orEmpty(), index).show(childFragmentManager, "")
            // Registering again with the same key replaces the previous listener.
            childFragmentManager.setFragmentResultListener(
                "DIALOG_DISMISS_REQUEST_KEY",
                viewLifecycleOwner
            ) { _, _ -> adjustNavigationBar() }
        }
    }

    override fun onRouteButtonClick(latLng: LatLng, analyticsScreen: YLAnalyticsScreen) {
        (activity as? YLMainActivity)?.let {
            YLRouter.redirectToRoute(it, latLng = latLng)
            /**
             * case カードに紐づく設定値のcategory、labelを使用してください。
             */
            (parentFragment as? YLShopFragment)?.sendEventForShopRouteButton(
                analyticsScreen.category,
                analyticsScreen.label
            )
        }
    }

    /**
     * Status bar style comes from the design settings when present. The cast requires a
     * YLShopFragment parent and throws otherwise.
     */
    fun changeShopMapNavigationBar() {
        designSettingsUseCase.getOrNull()?.let {
            requireActivity().window.setStatusBarStyle(it.statusBar.style)
        }
        (parentFragment as YLShopFragment).changeShopMapNavigationBar()
    }

    /**
     * 展開状態から折りたたみ状態に戻す
     */
    fun changeDisplayFromExpand() {
        // The scroll is reset before collapsing, so the card reopens at its top.
        detailCard?.resetScroll()
        behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun changeVisibilityNavigationBarToRatio(ratio: Float) {
        // フレキシブルヘッダーの対応表
        // 詳細：0 → リスト：1
        // 詳細に近い分だけ、頭が上に上がる
        (parentFragment as? YLShopFragment)?.changeVisibilityNavigationBarToRatio(ratio)

        // When edge-to-edge, the status bar height is kept and only the rest scales; for example,
        // windowHeight 200, status bar 60 and ratio 0.5 give 70 + 60 = 130, while non-edge-to-edge
        // gives 100.
        val padding = if (isEdgeToEdge()) {
            val statusbarHeight = YLWindowUtil.statusBarHeight(resources)
            val upPadding = windowHeight - statusbarHeight
            (upPadding * ratio).toInt() + statusbarHeight
        } else {
            (windowHeight * ratio).toInt()
        }
        // Stored so that later padding updates from the sheet reuse the same top padding.
        currentPadding = padding
        googleMap?.setPadding(0, padding, 0, collapsedPadding)
    }

    internal fun sendScreenTracking(isDetail: Boolean) {
        (parentFragment as? YLShopFragment)?.sendScreen(isDetail, detailCard?.getScreenName().orEmpty())
    }

    /**
     * Returns before the map is ready. Otherwise it redraws the marker of every located cell and
     * selects the one whose id matches. animate only decides whether the camera moves; the move
     * itself is instant.
     */
    fun focusCell(id: String?, animate: Boolean) {
        val map = googleMap ?: return
        viewModel.cells.value?.forEachIndexed { index, cell ->
            cell.latLng?.let {
                if (cell.id == id) {
                    addMarker(map, cell, true, index)
                    if (animate) {
                        val bounds = viewModel.initialBounds
                        // On the first cell with initial bounds, the camera fits those bounds,
                        // then zooms in to the default level if the fit left it further out.
                        if (bounds != null && viewModel.currentIndex == 0) {
                            val padding = resources.getDimensionPixelSize(R.dimen.shop_map_shop_list_default_padding)
                            val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                            map.moveCamera(update)
                            if (map.cameraPosition.zoom < viewModel.defaultZoomLevel) {
                                moveCamera(map, it, viewModel.defaultZoomLevel, null, false)
                            }
                        } else {
                            moveCamera(map, it, viewModel.zoomLevel, null, false)
                        }
                    }
                } else {
                    addMarker(map, cell, false, index)
                }
            }
        }
    }

    /**
     * The old marker is removed first so each cell holds at most one marker. The tag stores the
     * page index, the selected pin draws above others at zIndex 1, and cells without latLng are
     * skipped.
     */
    private fun addMarker(map: GoogleMap, data: YLShopDetailData, started: Boolean, index: Int) {
        data.latLng?.let {
            val options = MarkerOptions().apply {
                this.icon(
                    BitmapDescriptorFactory.fromResource(
                        if (started) R.drawable.ico_map_pin_select else R.drawable.ico_map_pin
                    )
                )
                this.position(it)
                this.zIndex(if (started) 1f else 0f)
            }
            data.marker?.remove()
            data.marker = map.addMarker(options)
            data.marker?.tag = index
        }
    }

    /**
     * カメラマーカーの移動、アニメーション
     */
    private fun moveCamera(
        map: GoogleMap,
        latLng: LatLng,
        zoom: Float,
        marker: Marker?,
        animate: Boolean
    ) {
        // Blocked while the user has moved the map. The marker's position is preferred over
        // latLng, tilt is reset to 0, and bearing is kept.
        if (cameraMoving) {
            return
        }
        val position = marker?.position ?: latLng
        val cameraPosition = CameraPosition(
            position,
            zoom,
            0f,
            map.cameraPosition.bearing
        )
        val update = CameraUpdateFactory.newCameraPosition(cameraPosition)
        if (animate) {
            map.animateCamera(update, animDuration, null)
        } else {
            map.moveCamera(update)
        }
    }

    /**
     * 現在のセルの位置へカメラを移動する
     */
    internal fun moveCameraToCurrent() {
        if (cameraMoving) {
            return
        }
        val map = googleMap ?: return
        // Keeps the current zoom and animates.
        viewModel.getCurrentCell()?.latLng?.let {
            moveCamera(map, it, map.cameraPosition.zoom, null, true)
        }
    }

    private fun clearMarkers() {
        // The current cell is cleared separately and then every listed cell; cells whose marker is
        // already null are untouched.
        viewModel.getCurrentCell()?.let {
            it.marker?.remove()
            it.marker = null
        }
        viewModel.cells.value?.forEach {
            it.marker?.remove()
            it.marker = null
        }
    }

    /**
     * Applies the collapsed layout: bottom padding of peekHeight, no card inset, navigation ratio
     * 0 (which also resets top padding), a light status bar when edge-to-edge, and zero card
     * margin and alpha ratios.
     */
    internal fun showCollapsedState() {
        collapsedPadding = peekHeight
        googleMap?.setPadding(0, currentPadding, 0, collapsedPadding)
        setCardPaddingRatio(0f)
        changeVisibilityNavigationBarToRatio(0f)
        if (isEdgeToEdge()) {
            requireActivity().window.setStatusBarStyle(StatusBarStyleType.LIGHT)
        }
        detailCard?.changeMarginRatio(0f, isEdgeToEdge())
        detailCard?.changeInfoContentAlphaRatio(0f)
    }

    fun setFavorite(favoriteId: String, isFavorite: Boolean) {
        val position = viewModel.getIndex(favoriteId)
        // An index of -1 means the id is unknown, and nothing changes.
        if (position > -1) {
            viewModel.setFavorite(favoriteId, isFavorite)
            // Finds the page by the position tag set in instantiateItem; the result is null when
            // that page is not instantiated.
            val card = binding.shopList.findViewWithTag<YLShopListCard>(position)
            card?.setFavorite(isFavorite)
            // The detail card is updated only when it shows that same cell.
            if (viewModel.currentIndex == position) {
                detailCard?.setFavorite(isFavorite)
            }
        }
    }

    fun setDetailData(detailData: YLShopDetailData) {
        // Outside DetailOnly, a response is applied only if it matches the current cell, so data
        // for a shop that is no longer selected is dropped.
        if (mapTransitionType != YLShopFragment.MapTransitionType.DetailOnly) {
            if (viewModel.getCurrentCell()?.id == detailData.id) {
                detailCard?.setData(detailData, true)
            }
        } else {
            // In DetailOnly, the cells become this single item, the map is cleared of all markers,
            // and the camera moves to it at zoomLevel.
            viewModel.cells.value = listOf(detailData)
            viewModel.emptyMessageVisibility.value = View.GONE
            googleMap?.let {
                it.clear()
                addMarker(it, detailData, true, 0)
                detailData.latLng?.let { latLng ->
                    moveCamera(it, latLng, viewModel.zoomLevel, null, false)
                }
            }
            detailCard?.setData(detailData, true)
        }

    }

    /**
     * ratio runs from 0 (collapsed) to 1 (expanded). The cast to YLShopFragment throws for another
     * parent whenever a current cell exists.
     */
    internal fun applyDetailRatio(ratio: Float) {
        // designSettingがあれば、statusBarStyleを変更する
        designSettingsUseCase.getOrNull()?.let {
            requireActivity().window.setStatusBarStyle(it.statusBar.style)
        }
        viewModel.getCurrentCell()?.let {
            (parentFragment as YLShopFragment).changeShopDetailNavigationBar(it, ratio, maxRatio)
        }
        detailCard?.changeMarginRatio(ratio, isEdgeToEdge())
        detailCard?.changeInfoContentAlphaRatio(ratio)
    }

    /**
     * The transition flag is set before redirecting. A redirect happens only under a
     * YLBaseFragment parent, and an error result shows a long snackbar.
     */
    fun openLink(link: YLLink) {
        // リンク遷移中のフラグON
        (parentFragment as? YLShopFragment)?.setDetailLinkTransition(true)
        (parentFragment as? YLBaseFragment)?.let {
            YLRedirectConfig.from(it).fakeEntry(link)
                .build().redirect().run {
                    if (this is Router.RedirectResult.Error) {
                        requireActivity().makeSnackbar(
                            requireView(),
                            errorMessage.get(requireContext()),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
        }
    }

    /**
     * 詳細カードを生成してボトムシートに追加する
     */
    internal fun createDetailCard() {
        // No card is built without a context. BottomSheetCallback empties the container before
        // calling this again, so only one card is kept.
        context?.let {
            detailCard = YLShopDetailCard(it).apply {
                init(this@YLShopMapFragment, null, designSettingsUseCase.getOrNull(), this@YLShopMapFragment)
            }
            binding.detailCard.addView(detailCard)
        }
    }

    override fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String) {
        (parentFragment as? YLShopFragment)?.setFavorite(favoriteId, isFavorite, category, label)
    }

    override fun onInitListData() {
        if (mapTransitionType == YLShopFragment.MapTransitionType.DetailOnly) {
            // In DetailOnly, the pager keeps its layout but is made fully transparent.
            setCardPaddingRatio(0f) // ViewPagerのpaddingを外す
            binding.shopList.alpha = 0f
        }
    }

    /**
     * @return 遷移タイプを返す
     */
    val mapTransitionType: YLShopFragment.MapTransitionType?
        get() = (parentFragment as? YLShopFragment)?.mapTransitionType

    /**
     * @return EdgeToEdge設定が有効な場合はtrue
     */
    fun isEdgeToEdge(): Boolean {
        // False when the parent is not a YLShopFragment.
        return (parentFragment as? YLShopFragment)?.isEdgeToEdge() ?: false
    }

    /**
     * Each page is a new YLShopListCard tagged with its position, which setFavorite uses to find
     * it.
     */
    class MyAdapter(private val fragment: YLShopMapFragment, private val callback: CallBack?) : PagerAdapter(),
        YLShopListCard.CallBack {
        var listItems = listOf<YLShopDetailData>()

        override fun getCount() = listItems.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val shopListCard = YLShopListCard(container.context)
            val data = listItems[position]
            shopListCard.init(fragment, data, this)
            shopListCard.tag = position
            container.addView(shopListCard)
            return shopListCard
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as RelativeLayout)
        }

        /**
         * POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
         * pages and tags follow the new list.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun onCardClick() {
            // Card taps reach ShopListCallback when a callback is set, and are ignored when it is
            // null.
            callback?.onCardTap()
        }

        override fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String) {
            callback?.favoriteClick(favoriteId, isFavorite, category, label)
        }
    }
}
