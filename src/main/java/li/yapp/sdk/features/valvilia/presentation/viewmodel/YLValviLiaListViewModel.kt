/*
 * Backs a product list screen. It builds query strings from the current search parameters, loads
 * the first page together with appearance settings and favorite ids, appends further pages on
 * demand, and reports results to the screen through LiveData, a StateFlow and a Callback.
 * reloadData first obtains query parameter info and fills default toggles and sort into the
 * current search parameters, then calls loadProductList; addProductList appends pages counted from
 * there. Appearance, query parameter info and favorite ids are kept in fields after they load and
 * are reused by later loads and clicks. Work runs in a lazily created scope that onCleared
 * cancels, and the companion keeps a soft reference to the last resumed instance so search
 * parameters can be replaced from outside.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.valvilia.domain.entity.SearchInfo
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.appearance.Appearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ListAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.FreeWordSearchInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.usecase.GetValviLiaAppearanceUseCase
import li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaListUseCase
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaListData
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import java.lang.ref.SoftReference

class YLValviLiaListViewModel(
    tabBarEntryUri: Uri,
    private val contentName: String,
    private val callback: Callback,
    private val listUseCase: YLValviLiaListUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val getAppearanceUseCase: GetValviLiaAppearanceUseCase,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Callers supply only the three per-screen arguments; the use cases are provided by whatever
     * implements this.
     */
    interface Factory {
        fun create(
            tabBarEntryUri: Uri,
            contentName: String,
            callback: Callback,
        ): YLValviLiaListViewModel
    }

    /**
     * Null until first use and again after onCleared; getCoroutineScope creates it on demand.
     */
    private var coroutineScope: CoroutineScope? = null
    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * A search parameter without a free word reads as an empty string.
     */
    val freeWord: LiveData<String> get() = nowSearchParam.map { param -> param.freeWord ?: "" }.asLiveData()
    private val _productListData = MutableLiveData<YLValviLiaListData>()
    val productListData: LiveData<YLValviLiaListData> get() = _productListData
    /**
     * Holds the count text of the latest first-page load; pages appended later leave it unchanged.
     */
    val totalCountView = MutableLiveData<String>()

    /**
     * Pull-to-refresh runs the full reload, including the query parameter step.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener { reloadData() }
    private val _productListCells = MutableLiveData<List<YLValviLiaCell>>()
    val productListCells: LiveData<List<YLValviLiaCell>> get() = _productListCells

    /**
     * Keeps the scheme and host of the entry URI with path and query cleared; use cases receive
     * this base plus tabBarId rather than the full URI.
     */
    private val baseUri = tabBarEntryUri.buildUpon().path("").query("").build().toString()
    /**
     * Fifth path segment of the entry URI; a URI with fewer than five segments throws here while
     * the view model is built.
     */
    private val tabBarId = tabBarEntryUri.pathSegments[4]

    private val cellCallback = object : YLValviLiaCell.Callback {
        override fun openValviLiaDetail(productId: String) {
            // Until a successful load has stored an appearance, taps on a cell are ignored.
            val detailViewAppearance = appearance?.detailView ?: return
            callback.openValviLiaDetail(productId, detailViewAppearance)
        }

        override fun openValviLiaLiteDetail(url: String) {
            callback.openValviLiaLiteDetail(url)
        }
    }

    private fun getCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling the others; Main.immediate is the
        // default dispatcher, so launches without an explicit dispatcher run on the main thread.
        return coroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            coroutineScope = it
        }
    }

    /**
     * Set by the first fully successful loadProductList and reused afterwards, so appearance is
     * fetched only until one load succeeds.
     */
    private var appearance: Appearance? = null
    /**
     * Replaced by each successful favorites fetch and edited by onChangeFavorite; every cell's
     * favorite flag is derived from this set.
     */
    private var favoriteIds: MutableSet<String> = mutableSetOf()
    /**
     * Guard that stops addProductList while a load is running.
     */
    private var isLoading = false

    /**
     * Stored by reloadData; onClickFilter does nothing until it is set.
     */
    private var queryParamInfo: QueryParamInfo? = null
    private val nowSearchParam = MutableStateFlow(SearchParam.getSearchParamFromUri(tabBarEntryUri))
    private var cartUrl = ""
    /**
     * Number of the last page requested; loadProductList resets it to 1.
     */
    private var page = 1L

    @SuppressLint("CheckResult")
    fun addProductList() {
        // Drops scroll-triggered calls that arrive while a first load or another page is still
        // loading.
        if (isLoading) {
            return
        }
        isLoading = true
        // Incremented before the request so the query asks for the next page: with page at 1 and
        // params "a=b", the query becomes "a=b&page=2"; with empty params the filter drops the
        // blank part and it is just "page=2".
        page += 1
        getCoroutineScope().launch(Dispatchers.IO) {
            val searchParam = listOf(
                nowSearchParam.value.getStringParam(),
                "page=$page",
            ).filter { it.isNotEmpty() }.joinToString(separator = "&")

            // New cells get favorite flags from the current set and are appended after the cells
            // already shown; postValue is used because this runs on the IO dispatcher.
            listUseCase.addSearchGoodsList(baseUri, tabBarId, searchParam, cellCallback)
                .onSuccess { cells ->
                    _productListCells.postValue(
                        (productListCells.value ?: emptyList()) + mergeFavoriteToProductListCells(cells, favoriteIds),
                    )
                    isLoading = false
                }
                .onFailure { e ->
                    page -= 1
                    isLoading = false
                    // The page counter has already been rolled back one step, so a retry asks for
                    // the same page again; the snackbar is shown on the main thread.
                    withContext(Dispatchers.Main) {
                        callback.showErrorSnackbar(ErrorType.fromNetWorkError(e))
                    }
                }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadProductList() {
        // Unlike addProductList this ignores isLoading; it always starts a new first-page load and
        // restarts paging.
        isLoading = true
        _state.value = State.Loading
        page = 1
        getCoroutineScope().launch(Dispatchers.IO) {
            val searchParam = listOf(
                nowSearchParam.value.getStringParam(),
                "page=1",
            ).filter { it.isNotEmpty() }.joinToString(separator = "&")

            // The three requests run concurrently inside the IO coroutine and are awaited
            // together; an appearance already stored is reused without a request.
            val getAppearanceDeferred = async {
                val currentAppearance = appearance
                if (currentAppearance != null) {
                    Result.success(currentAppearance)
                } else {
                    getAppearanceUseCase.get(baseUri, tabBarId).map { it.get() }
                }
            }
            val searchGoodsDeferred = async {
                listUseCase.searchGoodsList(
                    baseUri = baseUri,
                    tabBarId = tabBarId,
                    searchParam = searchParam,
                    callback = cellCallback,
                )
            }
            val getFavoritesDeferred = async { favoriteUseCase.getFavoriteIds() }

            val appearanceResult = getAppearanceDeferred.await()
            val searchGoodsResult = searchGoodsDeferred.await()
            val getFavoritesResult = getFavoritesDeferred.await()

            val appearance = appearanceResult.getOrNull()
            val searchGoods = searchGoodsResult.getOrNull()
            val favorites = getFavoritesResult.getOrNull()?.get()?.toMutableSet()

            // Favorite ids are stored even when one of the other two requests failed.
            if (favorites != null) {
                favoriteIds = favorites
            }

            if (appearance == null || searchGoods == null || favorites == null) {
                // The error reported is the first failure in the order appearance, goods,
                // favorites; if none of the results failed, UnknownError is used.
                val e = appearanceResult.exceptionOrNull() ?: searchGoodsResult.exceptionOrNull() ?: getFavoritesResult.exceptionOrNull()
                isLoading = false
                withContext(Dispatchers.Main) {
                    val errorType = e?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                    _state.emit(State.Error(errorType))
                }
                return@launch
            }
            val data = searchGoods.get()
            isLoading = false
            // Stored only on full success, so a failed load leaves the previous appearance, or
            // null, in place.
            this@YLValviLiaListViewModel.appearance = appearance
            _state.emit(State.Loaded(appearance.listView))

            withContext(Dispatchers.Main) {
                // The screen title is contentName followed by the search params joined with commas
                // inside full-width parentheses.
                callback.sendScreen(
                    "$contentName-\uff08${nowSearchParam.value.getStringParam(",", false)}\uff09",
                    data.screenNameId,
                )
                // The list data keeps everything except the items, which go to productListCells
                // with favorite flags merged.
                _productListData.value = data.copy(itemList = emptyList())
                totalCountView.value = data.countText
                cartUrl = data.cartUrl
                _productListCells.value = mergeFavoriteToProductListCells(data.itemList, favorites)
                // A new first page always starts at the top without animation.
                callback.scrollToTop(false)

                // Data served from cache still reports the error that forced the fallback
                if (searchGoods.isCache) {
                    searchGoods.exception?.let {
                        withContext(Dispatchers.Main) { callback.showErrorSnackbar(ErrorType.fromNetWorkError(it)) }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun reloadData() {
        isLoading = true

        getCoroutineScope().launch(Dispatchers.IO) {
            // Query parameter info is fetched only once; later reloads reuse the stored value.
            val queryParamsResult = queryParamInfo?.let { Result.success(it) }
                ?: listUseCase.getQueryParams(baseUri = baseUri, tabBarId = tabBarId)
            // On failure nothing is stored and the controls are left as they are, but the product
            // load below still runs.
            queryParamsResult.onSuccess { queryParams ->
                isLoading = false
                queryParamInfo = queryParams
                withContext(Dispatchers.Main) {
                    // withContext suspends until this finishes, so the default toggles and sort
                    // are already in the search string of the loadProductList call that follows.
                    updateSearchParamFromInfo(queryParams)
                    callback.controlViewEnable(true)
                }
            }
            loadProductList()
        }
    }

    private fun updateSearchParamFromInfo(queryParamInfo: QueryParamInfo) {
        // Only missing values are filled, so toggles or a sort the user chose are kept; toggles
        // are copied one by one so the param holds its own objects. Fields are changed in place,
        // so nowSearchParam emits no new value.
        if (nowSearchParam.value.toggles.isNullOrEmpty()) {
            nowSearchParam.value.toggles = queryParamInfo.toggles.map { it.copy() }
        }

        if (nowSearchParam.value.sort == null) {
            val defaultSort = queryParamInfo.sorts.find { it.defaultFlg }
            nowSearchParam.value.sort = defaultSort?.value
        }
    }

    private fun mergeFavoriteToProductListCells(items: List<YLValviLiaCell>, favorites: Set<String>): List<YLValviLiaCell> {
        // Each copied cell is flagged only when its favoriteId is in the set, so calling this
        // again with a smaller set also clears flags.
        return items.map { cell -> cell.copy(isFavorite = favorites.contains(cell.favoriteId)) }
    }

    fun changeFavoriteStatus(favoriteId: String, isFavorite: Boolean, onFailed: () -> Unit) {
        getCoroutineScope().launch {
            // Runs on the scope's main dispatcher; on failure onFailed lets the caller undo its
            // own UI change before the snackbar appears.
            favoriteUseCase.setFavorite(entityId = favoriteId, isFavorite = isFavorite)
                .onSuccess { onChangeFavorite(favoriteId, isFavorite) }
                .onFailure { e ->
                    onFailed.invoke()
                    callback.showFavoriteErrorSnackbar(errorType = ErrorType.fromNetWorkError(e))
                }
        }
    }

    fun onChangeFavorite(id: String, isFavorite: Boolean) {
        if (isFavorite) {
            favoriteIds.add(id)
        } else {
            favoriteIds.remove(id)
        }
        // Reads and writes .value directly, so this must run on the main thread; nothing happens
        // before any cells exist.
        productListCells.value?.let { mergeFavoriteToProductListCells(it, favoriteIds) }?.let { _productListCells.value = it }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // NOTE: NOP
    }

    override fun onStart(owner: LifecycleOwner) {
        // NOTE: NOP
    }

    override fun onResume(owner: LifecycleOwner) {
        // The most recently resumed instance becomes the target of the companion
        // updateSearchParam; the SoftReference does not keep it alive.
        currentInstance = SoftReference(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        // NOTE: NOP
    }

    override fun onStop(owner: LifecycleOwner) {
        // NOTE: NOP
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // NOTE: NOP
    }

    override fun onCleared() {
        super.onCleared()

        // Cancelling stops running loads; nulling the field lets getCoroutineScope build a fresh
        // scope if it is used again.
        getCoroutineScope().cancel()
        coroutineScope = null
    }

    /**
     * カートWebを開く
     */
    fun onClickCart() {
        // cartUrl stays empty until a first page has loaded.
        callback.openCartWeb(cartUrl)
    }

    /**
     * フィルタをクリック
     */
    fun onClickFilter() {
        // Needs both the query info from reloadData and the loaded appearance; otherwise the click
        // is ignored.
        val queryParamInfo = queryParamInfo ?: return
        val searchView = appearance?.searchView ?: return
        val searchInfo = SearchInfo(baseUri, tabBarId, queryParamInfo, nowSearchParam.value, searchView)
        callback.openValviLiaFilter(searchInfo)
    }

    /**
     * 検索をクリック
     */
    fun onClickSearch(selectedPosition: Int) {
        // Only the loaded appearance is required here; before it exists the click is ignored.
        val searchView = appearance ?: return
        val freeWordSearchInfo = FreeWordSearchInfo(nowSearchParam.value, searchView.freeWordSearchView)
        callback.openValviLiaSearch(freeWordSearchInfo, selectedPosition)
    }

    /**
     * トップに戻るを押した時
     */
    fun onClickUpwardArrow() {
        callback.scrollToTop(true)
    }

    /**
     * データを更新する
     */
    fun updateSearchParam(param: SearchParam) {
        // Replacing the param updates freeWord observers; the load then restarts paging from page
        // 1.
        nowSearchParam.value = param
        // データを読み込む
        loadProductList()
    }

    companion object {
        private const val TAG = "YLValviLiaListViewModel"

        private var currentInstance: SoftReference<YLValviLiaListViewModel>? = null

        /**
         * 検索条件を更新する
         * @param newSearchParam 新しい検索条件
         */
        fun updateSearchParam(newSearchParam: SearchParam) {
            // Only replaces the param on the last resumed instance that is still reachable; it
            // starts no load, so the new conditions are used by the next load or appended page.
            currentInstance?.get()?.nowSearchParam?.value = newSearchParam
        }
    }

    /**
     * 読み込みステータス
     */
    sealed class State {
        /**
         * 初期状態
         */
        data object Initial : State()

        /**
         * データ取得中
         */
        data object Loading : State()

        /**
         * Eコネクトのデータを取得済み
         */
        data class Loaded(val data: ListAppearance) : State()

        /**
         * 読み込み失敗
         * @property errorType エラーのタイプ
         */
        data class Error(val errorType: ErrorType) : State()
    }

    /**
     * Screen-side operations this view model triggers; calls made from the success path of
     * loadProductList and from reloadData happen on the main thread.
     */
    interface Callback {
        /**
         * 画面操作の有効・無効を切り替える
         */
        fun controlViewEnable(enable: Boolean)

        /**
         * Eコネクト詳細を開く
         * @param productId 商品ID
         * @param detailViewAppearance 詳細外観
         */
        fun openValviLiaDetail(productId: String, detailViewAppearance: DetailViewAppearance)

        /**
         * EコネクトLite詳細を開く
         * @param url Eコネクトの商品url
         */
        fun openValviLiaLiteDetail(url: String)

        /**
         * Eコネクトカートを開く
         */
        fun openCartWeb(url: String)

        /**
         * Eコネクトフィルター画面を開く
         * @param searchInfo 検索の情報群
         */
        fun openValviLiaFilter(searchInfo: SearchInfo)

        /**
         * Eコネクト検索画面を開く
         * @param freeWordSearchInfo 検索の情報群
         */
        fun openValviLiaSearch(freeWordSearchInfo: FreeWordSearchInfo, selectedPosition: Int)

        /**
         * 一覧の先頭へスクロールする
         */
        fun scrollToTop(smoothScroll: Boolean)

        /**
         * 画面表示を送信する
         */
        fun sendScreen(title: String, screenNameId: String)

        /**
         * エラーのスナックバーを表示する
         */
        fun showErrorSnackbar(errorType: ErrorType)

        /**
         * お気に入り登録エラーのスナックバーを表示する
         */
        fun showFavoriteErrorSnackbar(errorType: ErrorType)
    }
}
