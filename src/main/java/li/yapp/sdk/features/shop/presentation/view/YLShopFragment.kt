/*
 * Runs the shop tab. It creates or reuses a child map fragment and passes it loaded shop cells,
 * detail data and favourite changes. It hears from the view model through YLShopViewModel.CallBack
 * and from the search dialog through YLShopListFragment.CallBack. A list load starts together with
 * a location request. When the location permission is missing, the view model is told location is
 * finished. The navigation bar's title, offset and alpha follow the detail sheet's open ratio.
 * Callbacks that touch the child first check that displayController is initialized. Callbacks that
 * need a view or activity return early without one.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.Manifest
import android.graphics.Color
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomize
import li.yapp.sdk.core.presentation.view.dialog.YLSlideFadeDialog
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel
import app.calmerio.FunctionObserver
import app.calmerio.LocationReceivedHandler

/**
 * お店タブ。お店一覧を読み込み、子の [YLShopMapFragment] (地図・カード・詳細) に渡す。
 * 詳細の読み込み、お気に入り、ナビゲーションバーの切り替え、計測はここで行う。
 */
@AndroidEntryPoint
class YLShopFragment : Hilt_YLShopFragment(), YLShopViewModel.CallBack, YLShopListFragment.CallBack, ActionBarCustomize {

    /**
     * お店タブの開き方。Map は一覧を地図とカードで、DetailOnly は1店舗の詳細だけを表示する
     */
    enum class MapTransitionType {
        Map,
        DetailOnly
    }

    @Inject
    lateinit var assistedFactory: YLShopViewModel.ViewModelAssistedFactory

    lateinit var designSettingsUseCase: GetApplicationDesignSettingsUseCase

    /**
     * Built lazily on first use in onCreate, after Hilt has injected assistedFactory, and
     * tabbarLink.href is read at that moment. ViewModelProvider returns the kept instance for this
     * fragment after recreation.
     */
    val viewModel: YLShopViewModel by lazy {
        ViewModelProvider(
            this,
            YLShopViewModel.provideFactory(this, assistedFactory, tabbarLink.href)
        ).get(YLShopViewModel::class.java)
    }

    /** 地図・カード・詳細カードを表示する子画面 */
    lateinit var displayController: YLShopMapFragment

    /** 一覧を地図に渡すアダプタ */
    val shopListAdapter = ShopListAdapter()

    /** 表示中の検索ダイアログ。閉じると null に戻る */
    @JvmField
    var searchDialog: YLSlideFadeDialog? = null

    /**
     * Read from the arguments on each access; a missing flag means Map.
     */
    val mapTransitionType: MapTransitionType
        get() = if (args.getBoolean(ARGS_DETAIL_ONLY, false)) MapTransitionType.DetailOnly else MapTransitionType.Map

    override val customActionBarCreator = MutableStateFlow(ActionBarCustomize.defaultActionBarCreator)

    override val needsActionBarOverlap = MutableStateFlow(false)

    /** 詳細カードのリンクから別画面へ遷移中か */
    private var isDetailLinkTransition = false

    private var loadingScreen: ComposeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode and the callback are set here, before onViewCreated starts any load that could
        // call back.
        viewModel.mapTransitionType = mapTransitionType
        viewModel.callBack = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shop, container, false)
        loadingScreen = view.findViewById<ComposeView>(R.id.loading_screen)?.apply {
            setContent(YappliThemeLambda.instance)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child fragment manager already holds the map fragment, so it is
        // reused. commitNow attaches a new one before it is assigned and used.
        val mapFragment = childFragmentManager.findFragmentById(R.id.shop_map_container) as? YLShopMapFragment
            ?: YLShopMapFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.shop_map_container, it).commitNow()
            }
        displayController = mapFragment

        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are set up
        // again for a new view.
        viewModel.cells.observe(viewLifecycleOwner, ObserverWrapper(ShopCellsObserver(this, viewModel)))
        viewLifecycleOwner.lifecycleScope.launch { ObserveLifecycleCoroutine(this@YLShopFragment, viewModel).run() }

        // DetailOnly loads the tab link's detail with the full-screen loading. Map loads the list
        // only when the view model has no cells yet, so a kept view model is not reloaded.
        if (mapTransitionType == MapTransitionType.DetailOnly) {
            viewModel.reloadDetailData(tabbarLink.href, true)
        } else if (viewModel.cells.value == null) {
            reloadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // 詳細のリンクから戻ってきた場合は、別画面で変わったお気に入りを反映する
        if (isDetailLinkTransition) {
            isDetailLinkTransition = false
            viewModel.renderCells()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingScreen = null
        // The dialog is shown on the parent fragment manager, so it must be closed here along with
        // the view. State loss is allowed because this can run after state has been saved.
        searchDialog?.dismissAllowingStateLoss()
        searchDialog = null
    }

    /**
     * Also used as the retry action of the list error snackbar; the list load and the location
     * request start together.
     */
    override fun reloadData() {
        viewModel.reloadListData()
        requestLocation()
    }

    /**
     * 位置情報の権限があれば最後の位置情報を取得する。無ければ位置情報なしで一覧を表示する
     */
    private fun requestLocation() {
        val context = context ?: return
        // Either fine or coarse permission is enough.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            // Without permission, the view model is told location is done and renders at once, so
            // the list does not wait for a location that cannot arrive.
            viewModel.finishedGetLocation = true
            viewModel.renderCells()
            return
        }
        try {
            // Success and failure both end in LocationReceivedHandler; failure passes null, the
            // same as having no location.
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener(FunctionObserver(LocationReceivedHandler(this)))
                .addOnFailureListener { LocationReceivedHandler(this).invoke(null) }
        } catch (e: SecurityException) {
            // A SecurityException from the location call is handled like having no location.
            LocationReceivedHandler(this).invoke(null)
        }
    }

    fun showLoading() {
        loadingScreen?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingScreen?.visibility = View.GONE
    }

    fun showContents() {
        view?.findViewById<View>(R.id.shop_map_container)?.visibility = View.VISIBLE
    }

    fun showMessage(@StringRes messageId: Int) {
        val view = view ?: return
        activity?.makeSnackbar(view, messageId, Snackbar.LENGTH_LONG)?.show()
    }

    /**
     * 詳細(ボトムシート)の読み込み。読み込み済みの一覧の上に出すので画面全体のローディングは出さない
     */
    fun requestDetail(requestUrl: String) {
        viewModel.reloadDetailData(requestUrl, false)
    }

    fun setFavorite(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
        // A null category or label reaches the view model as an empty string.
        viewModel.setFavorite(favoriteId, isFavorite, category.orEmpty(), label.orEmpty())
    }

    /**
     * Set when a detail link opens another screen; onResume reads it, clears it and renders the
     * cells again.
     */
    fun setDetailLinkTransition(isTransition: Boolean) {
        isDetailLinkTransition = isTransition
    }

    /** EdgeToEdge ではステータスバーが透明になっている (setUpEdgeToEdge) */
    fun isEdgeToEdge(): Boolean = activity?.window?.statusBarColor == Color.TRANSPARENT

    // ---- ナビゲーションバー ----

    private val mainActivity: YLMainActivity?
        get() = activity as? YLMainActivity

    /**
     * 地図表示時のナビゲーションバー (タブのタイトル)
     */
    fun changeShopMapNavigationBar() {
        mainActivity?.let {
            it.title = navigationTitle
            // Alpha is reset to 1 because the detail navigation bar can have faded it to 0.
            it.navigationBarLayout.alpha = 1f
        }
        changeShopNavigationBar()
    }

    /**
     * お店が複数ある地図表示では、アプリのボタンに検索ボタンを加えたナビゲーションバーにする
     */
    private fun changeShopNavigationBar() {
        // The default creator is put back so a search button from an earlier list does not stay on
        // the bar.
        if (!viewModel.isSearchIconVisible()) {
            customActionBarCreator.value = ActionBarCustomize.defaultActionBarCreator
            return
        }
        customActionBarCreator.value = YLNavigationBar.withSearchButton({ navigationTitle }, R.string.shop_search) { showSearchDialog() }
    }

    /**
     * お店の検索ダイアログ。表示中は重ねて開かない
     */
    fun showSearchDialog() {
        // Skips the call when a dialog is already open or the fragment is not added.
        if (searchDialog != null || !isAdded) return
        val dialog = YLSlideFadeDialog.newInstance(viewModel.designConfig.contentBackgroundColor)
        // The favourite and nearest sections are built now, so the list shows favourites and
        // distances as they are when the dialog opens.
        val listFragment = YLShopListFragment.newInstance(
            viewModel.createFavoriteSectionCells(),
            viewModel.createNearestSectionCells(),
            viewModel.prefSectionCells,
            viewModel.designConfig
        )
        listFragment.callBack = this
        dialog.fragment = listFragment
        dialog.callBack = ShopSearchDialogCallBack(this)
        dialog.show(parentFragmentManager, "")
        // Stored after show, so the guard above and onDestroyView can see the open dialog.
        searchDialog = dialog
    }

    /**
     * 詳細カードの開き具合に合わせてナビゲーションバーを上にずらす
     * @param ratio 詳細:0 → 一覧:1
     */
    fun changeVisibilityNavigationBarToRatio(ratio: Float) {
        mainActivity?.navigationBarLayout?.let {
            // Moves the bar up by its height times (1 - ratio). Ratio 1 leaves it in place, ratio
            // 0 moves it fully above, and ratio 0.5 moves a 56 px bar up 28 px.
            it.translationY = -it.height * (1f - ratio)
        }
    }

    /**
     * 詳細を表示中のナビゲーションバー。開き具合が maxRatio を超えたらお店の名前を出す
     */
    fun changeShopDetailNavigationBar(cell: YLShopDetailData, ratio: Float, maxRatio: Float) {
        mainActivity?.let {
            // Above maxRatio, the alpha rises linearly from 0 to 1. With maxRatio 0.8, ratio 0.9
            // gives 0.5 and ratio 1 gives 1. Below maxRatio the bar stays fully transparent.
            if (ratio >= maxRatio) {
                it.title = cell.name
                // The offset is cleared because changeVisibilityNavigationBarToRatio may have
                // shifted the bar up.
                it.navigationBarLayout.translationY = 0f
                it.navigationBarLayout.alpha = (ratio - maxRatio) / (1f - maxRatio)
            } else {
                it.navigationBarLayout.alpha = 0f
            }
        }
    }

    // ---- 計測 ----

    fun sendScreen(isDetail: Boolean, screenName: String) {
        val activity = activity ?: return
        // Detail screens use the name passed in, while the map screen works out its own name.
        if (isDetail) {
            AnalyticsManager.sendScreenView(activity, AnalyticsScreen.SHOP, screenName)
        } else {
            sendScreenTrackingForShopMap()
        }
    }

    fun sendScreenTrackingForShopMap() {
        val activity = activity ?: return
        // An empty analytics screen name falls back to the tab title, and to an empty string when
        // the title is null.
        val screenName = viewModel.analytics.screenName.ifEmpty { navigationTitle.orEmpty() }
        AnalyticsManager.sendScreenView(activity, AnalyticsScreen.SHOP, screenName, viewModel.screenNameId)
    }

    fun sendEventForShopMapDisplay(category: String, label: String) {
        val context = context ?: return
        AnalyticsManager.sendEvent(context, AnalyticsEventTracking.SHOP_MAP_DISPLAY, category, "map_display", label = label)
    }

    fun sendEventForShopButton(category: String, action: String, label: String) {
        val context = context ?: return
        AnalyticsManager.sendEvent(context, AnalyticsEventTracking.SHOP_BUTTON, category, action, label = label)
    }

    fun sendEventForShopRouteButton(category: String, label: String) {
        val context = context ?: return
        AnalyticsManager.sendEvent(context, AnalyticsEventTracking.SHOP_ROUTE_BUTTON, category, "route", label = label)
    }

    // ---- YLShopViewModel.CallBack ----

    override fun showDetailErrorSnackbar(errorType: ErrorType, requestUrl: String) {
        val activity = activity ?: return
        val view = view ?: return
        // The retry reloads the same detail URL without the full-screen loading.
        activity.makeLoadDataErrorSnackbar(view, errorType) { viewModel.reloadDetailData(requestUrl, false) }?.show()
    }

    override fun setDetailData(detailData: YLShopDetailData) {
        // The view model can call back before onViewCreated assigns the child; until then the data
        // is dropped.
        if (::displayController.isInitialized) {
            displayController.setDetailData(detailData)
        }
    }

    override fun showListErrorSnackbar(errorType: ErrorType) {
        val activity = activity ?: return
        val view = view ?: return
        activity.makeLoadDataErrorSnackbar(view, errorType) { reloadData() }?.show()
    }

    override fun finishFavorite(favoriteId: String, isFavorite: Boolean) {
        if (::displayController.isInitialized) {
            displayController.setFavorite(favoriteId, isFavorite)
        }
    }

    override fun showFavoriteError(errorType: ErrorType) {
        val activity = activity ?: return
        val view = view ?: return
        activity.makeErrorMessageSnackbar(view, errorType).show()
    }

    override fun sendEventForShopFavorite(category: String, label: String, isFavorite: Boolean) {
        val context = context ?: return
        // The action is favorite or unfavorite, taken from the new state.
        AnalyticsManager.sendEvent(context, AnalyticsEventTracking.SHOP_FAVORITE, category, if (isFavorite) "favorite" else "unfavorite", label = label)
    }

    // ---- YLShopListFragment.CallBack (検索ダイアログ) ----

    /**
     * 検索で選ばれたお店のセクションを地図のカードに並べ、そのお店を表示する
     */
    override fun onShopCellClick(cell: YLShopListCell) {
        // The dialog closes with its animation. The map then gets every cell of the chosen shop's
        // section, plus the shop's index in that section.
        searchDialog?.animationDismiss()
        if (::displayController.isInitialized) {
            displayController.setSectionCells(viewModel.getSectionCells(cell), cell.index)
        }
    }

    override fun onCancelClick() {
        searchDialog?.animationDismiss()
    }

    /**
     * 読み込んだ一覧を地図に渡す
     */
    inner class ShopListAdapter {
        fun setCells(cells: List<*>, signature: String) {
            if (::displayController.isInitialized) {
                // Only YLShopCell items are passed on, and any other item is dropped. The
                // navigation bar is updated even when the child is not ready, so the search button
                // matches the newly loaded list.
                displayController.setCells(cells.filterIsInstance<li.yapp.sdk.features.shop.domain.entity.YLShopCell>(), signature)
            }
            changeShopNavigationBar()
        }
    }

    companion object {
        const val TAG = "YLShopFragment"

        /** true のとき1店舗の詳細だけを表示する */
        const val ARGS_DETAIL_ONLY = "ARGS_DETAIL_ONLY"
    }
}
