/*
 * Holds the state for a shop list screen and a shop detail screen, and loads both through the shop
 * and favorite use cases on a main-thread coroutine scope. For the list, reloadListData fetches
 * favorite IDs, then the shop data, stores it, and calls renderCells. renderCells runs only after
 * location handling is finished and the load has succeeded; it then builds the nearest-first and
 * prefecture-grouped lists and publishes one of them to cells. Detail loads and favorite toggles
 * report their results through the optional callBack rather than through LiveData.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.app.Application
import android.location.Location
import android.util.Log
import androidx.annotation.ColorInt
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.extension.calculateDistance
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import java.util.Objects

/**
 *  ShopのリストとDetailの編集を担う
 */
class YLShopViewModel @AssistedInject constructor(
    application: Application,
    private val shopUseCase: YLShopUseCase,
    internal val favoriteUseCase: FavoriteUseCase,
    @Assisted val listUrl: String,
) : AndroidViewModel(application) {

    /**
     * The load state, which starts as Loading; renderCells returns early unless the state is
     * Success.
     */
    sealed class Status {
        data object Loading : Status()
        data object Success : Status()
        data class Error(val errorType: ErrorType) : Status()
    }

    @AssistedFactory
    interface ViewModelAssistedFactory {
        fun create(listUrl: String): YLShopViewModel
    }

    /**
     * Every call on this interface goes through the nullable callBack field, so nothing happens
     * when no callback is attached.
     */
    interface CallBack {
        fun showDetailErrorSnackbar(errorType: ErrorType, requestUrl: String)
        fun setDetailData(detailData: YLShopDetailData)
        fun showListErrorSnackbar(errorType: ErrorType)
        fun finishFavorite(favoriteId: String, isFavorite: Boolean)
        fun showFavoriteError(errorType: ErrorType)
        fun sendEventForShopFavorite(category: String, label: String, isFavorite: Boolean)
    }

    private val _status = MutableStateFlow<Status>(Status.Loading)
    val status = _status.asStateFlow()

    var signature: String = ""
    /**
     * Holds the list the screen shows: nearestCells when a location is known, otherwise the
     * prefecture groups flattened.
     */
    var cells = MutableLiveData<List<YLShopCell>>()
    var allCells: List<YLShopCell> = listOf()
    var nearestCells: List<YLShopCell> = listOf()
    var favoriteCells: List<YLShopCell> = listOf()
    var prefectureCells: LinkedHashMap<String, ArrayList<YLShopCell>> =
        LinkedHashMap<String, ArrayList<YLShopCell>>()
    var location: Location? = null
    /**
     * renderCells does nothing until this is true, even after the data has loaded.
     */
    var finishedGetLocation: Boolean = false
    var mapTransitionType: YLShopFragment.MapTransitionType =
        YLShopFragment.MapTransitionType.Map
    var callBack: CallBack? = null
    var analytics: YLAnalyticsScreen = YLAnalyticsScreen()
    var screenNameId: String? = null
    var designConfig : YLShopData.DesignConfig = YLShopData.DesignConfig()
    @ColorInt
    var contentBackgroundColor: Int = 0

    private var coroutineScope: CoroutineScope? = null
    /**
     * Creates the scope lazily and reuses it. SupervisorJob keeps one failed launch from
     * cancelling the others, and Main.immediate lets field writes run on the main thread.
     */
    private fun getOrCreateScope(): CoroutineScope {
        return coroutineScope ?: (CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)).also {
            coroutineScope = it
        }
    }

    // お気に入りセクションの一覧を生成する
    fun createFavoriteSectionCells(): List<YLShopCell> {
        // Also caches the result in favoriteCells, so getSectionCells(Favorite) returns whatever
        // this call last produced.
        return allCells.filter { it.isFavorite }.also { favoriteCells = it}
    }

    // 近いお店セクションの一覧を生成する
    fun createNearestSectionCells(): List<YLShopCell> {
        // With no location the section is empty, even if nearestCells holds a list from an earlier
        // location.
        if (location == null) {
            return listOf()
        }

        // リストの最大件数以下にするための処理
        val lastIndex = if (nearestCells.size < MAX_NEAR_CELL_SIZE) {
            nearestCells.size
        } else {
            MAX_NEAR_CELL_SIZE
        }
        return nearestCells.subList(0, lastIndex)
    }

    val prefSectionCells: List<YLShopCell>
        // 都道府県セクションの一覧を生成する
        get() {
            val cells = mutableListOf<YLShopCell>()
            // Flattens the groups in map order, which is the prefs_sort order with other
            // prefectures after it (see renderCells).
            prefectureCells.entries.forEach { entry ->
                if (entry.value.isNotEmpty()) {
                    cells.addAll(entry.value)
                }
            }
            return cells
        }

    fun getSectionCells(cell: YLShopListCell): List<YLShopCell>? {
        return when (cell.sectionType) {
            YLShopListCell.SectionType.Nearest -> nearestCells
            YLShopListCell.SectionType.Favorite -> favoriteCells
            // Returns null when the prefecture has no group, for example when it had no shops or
            // renderCells has not run yet.
            YLShopListCell.SectionType.Pref -> prefectureCells[cell.prefecture]
        }
    }

    fun isSearchIconVisible(): Boolean {
        // Needs at least two shops; with one shop or none, or with a non-Map transition type, the
        // icon stays hidden.
        return allCells.size > 1 && mapTransitionType == YLShopFragment.MapTransitionType.Map
    }

    companion object {
        // リストで表示する近くのお店の最大件数
        const val MAX_NEAR_CELL_SIZE = 5

        // 表示する最大距離
        const val MAX_DISPLAY_DISTANCE = 100.0

        private const val TAG = "YLShopViewModel"

        fun provideFactory(
            owner: SavedStateRegistryOwner,
            assistedFactory: ViewModelAssistedFactory,
            requestUrl: String
        ): ViewModelProvider.Factory {
            // The key and SavedStateHandle are ignored. Every ViewModel this factory builds gets
            // the same requestUrl as its listUrl, and the result is cast to T without a check.
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return assistedFactory.create(requestUrl) as T
                }
            }
        }
    }

    /**
     * If no scope exists yet, getOrCreateScope makes one just to cancel it. Setting the field to
     * null means a later call starts a fresh scope.
     */
    override fun onCleared() {
        super.onCleared()
        getOrCreateScope().cancel()
        coroutineScope = null
    }

    // お店のリスト画面を表示するためのデータを更新
    fun reloadListData() {
        getOrCreateScope().launch {
            _status.value = Status.Loading
            // Favorite IDs are needed before the shop request, so failing to get them ends the
            // load with an Error status and no shop request is made.
            val favoriteIds = favoriteUseCase.getFavoriteIds().let {
                it.getOrNull() ?: return@launch _status.run {
                    value =
                        Status.Error(
                            it.exceptionOrNull()?.let { networkError ->
                                ErrorType.fromNetWorkError(
                                    networkError
                                )
                            }
                                ?: ErrorType.UnknownError
                        )
                }
            }
            // Fields are stored before Success is set. Success is set before renderCells, because
            // renderCells returns early unless the status is already Success.
            shopUseCase.reloadListData(
                listUrl,
                favoriteIds.get()
            ).onSuccess { ylShopData ->
                signature = ylShopData.get().signature
                analytics = ylShopData.get().analytics
                screenNameId = ylShopData.get().id
                designConfig = ylShopData.get().designConfig
                contentBackgroundColor = ylShopData.get().designConfig.contentBackgroundColor
                allCells = ylShopData.get().cells
                _status.value = Status.Success
                renderCells()
                // Data served from cache still renders, but a snackbar warns the user. The shop
                // data's exception wins over the favorites' exception when both are cached.
                if (favoriteIds.isCache || ylShopData.isCache) {
                    callBack?.showListErrorSnackbar(
                        (if (ylShopData.isCache) ylShopData.exception else favoriteIds.exception)
                            ?.let { ErrorType.fromNetWorkError(it) }
                            ?: ErrorType.UnknownError)
                }
            }.onFailure {
                Log.e(TAG, it.message, it)
                _status.value = Status.Error(it.let { e -> ErrorType.fromNetWorkError(e) })
            }
        }
    }

    fun renderCells() {
        // 位置情報の取得とデータの読み込みが完了していないときは更新しない
        if (!finishedGetLocation || !(status.value is Status.Success)) return
        // 位置情報無しの状態から有りの状態に切り替わった場合は強制的にレンダリングさせる
        if (location != null && nearestCells.isEmpty()) {
            signature = ""
        }

        // 詳細画面でお気に入り変更された時にフラグが変わっているので、お気に入り反映
        getOrCreateScope().launch {
            reflectFavorite()
        }

        Objects.toString(cells)

        if (location != null) {
            // A shop with no latLng, or whose calculateDistance result is null, gets a null
            // distance.
            allCells.forEach {
                val latLng = it.latLng
                val distance = latLng?.calculateDistance(location!!, MAX_DISPLAY_DISTANCE)
                it.locationDistance = distance
            }

            // nullsLast puts shops with no distance, or no distanceKM, after every measured shop.
            // The sort covers all shops, not just five.
            nearestCells = allCells.sortedWith(compareBy(nullsLast()) { cell: YLShopCell ->
                cell.locationDistance?.distanceKM
            })
        }

        // 都道府県ごとの一覧データを生成
        prefectureCells = linkedMapOf()

        // Seeds the map in the order given by the comma-separated prefs_sort resource, so the
        // groups follow that order whatever order the shops arrive in.
        val sortedPrefectureCells = linkedMapOf<String, java.util.ArrayList<YLShopCell>>()
        val arrayPref =
            getApplication<Application>().getString(R.string.prefs_sort)
                .split(",")
        arrayPref.forEach { pref -> sortedPrefectureCells[pref] = arrayListOf() }

        // A prefecture missing from prefs_sort gets a group when it first appears, after all
        // seeded ones. For example, with prefs_sort "A,B", shops in B, "", X give the order B, "",
        // X before the next step.
        for (shopCell in allCells) {
            val pref = shopCell.prefecture
            if (!sortedPrefectureCells.containsKey(pref)) sortedPrefectureCells[pref] =
                arrayListOf()
            sortedPrefectureCells[pref]?.add(shopCell)
        }
        if (sortedPrefectureCells.containsKey("")) {
            // Removing the "" group and adding it back moves it to the end of the LinkedHashMap.
            // The example above becomes B, X, "".
            sortedPrefectureCells.remove("")?.let { sortedPrefectureCells[""] = it }
        }
        // Seeded prefectures with no shops are dropped here, so prefectureCells only has groups
        // that contain shops.
        sortedPrefectureCells.forEach { (key, value) ->
            if (value.isNotEmpty()) {
                prefectureCells[key] = value
            }
        }

        // The nearest list is published in full here. Only createNearestSectionCells caps it at
        // MAX_NEAR_CELL_SIZE.
        cells.value = if (location != null) {
            nearestCells
        } else {
            prefSectionCells
        }
    }

    // お店の詳細画面を表示するためのデータを更新
    fun reloadDetailData(requestUrl: String, isInitialLoad: Boolean) {
        getOrCreateScope().launch {
            // On the first load, errors go to status and the whole screen shows the error. On
            // later reloads, errors go to a snackbar and the loaded detail stays on screen.
            if (isInitialLoad) {
                _status.value = Status.Loading
            }

            val favoriteIds = favoriteUseCase.getFavoriteIds().let {
                it.getOrNull() ?: return@launch (if (isInitialLoad) {
                    _status.run {
                        value =
                            Status.Error(
                                it.exceptionOrNull()
                                    ?.let { networkError -> ErrorType.fromNetWorkError(networkError) }
                                    ?: ErrorType.UnknownError
                            )
                    }
                } else {
                    // The `?: Unit` makes both branches Unit, so the return works even when
                    // callBack is null.
                    callBack?.showDetailErrorSnackbar(
                        it.exceptionOrNull()
                            ?.let { error -> ErrorType.fromNetWorkError(error) }
                            ?: ErrorType.UnknownError,
                        requestUrl
                    ) ?: Unit
                })
            }

            shopUseCase.reloadDetailData(
                requestUrl,
                favoriteIds.get()
            ).onSuccess { ylShopDetailData ->
                if (isInitialLoad) {
                    _status.value = Status.Success
                }

                // This uses the same cache warning rule as the list: the detail data's exception
                // is preferred.
                if (favoriteIds.isCache || ylShopDetailData.isCache) {
                    callBack?.showDetailErrorSnackbar(
                        (if (ylShopDetailData.isCache) ylShopDetailData.exception else favoriteIds.exception)
                            ?.let { ErrorType.fromNetWorkError(it) }
                            ?: ErrorType.UnknownError,
                        requestUrl
                    )
                }

                var detailData = ylShopDetailData.get()

                contentBackgroundColor = detailData.designConfig.contentBackgroundColor

                // A distance is attached only when a location is known, the shop has latLng, and
                // calculateDistance returns non-null. Otherwise detailData passes through
                // unchanged.
                location?.let {
                    detailData =
                        detailData.latLng?.calculateDistance(it, MAX_DISPLAY_DISTANCE)
                            ?.let { distance -> detailData.copy(locationDistance = distance) }
                            ?: detailData
                }

                callBack?.setDetailData(detailData)
            }.onFailure {
                Log.e(TAG, it.message, it)
                val errorType = ErrorType.fromNetWorkError(it)
                if (isInitialLoad) {
                    _status.value = Status.Error(errorType)
                } else {
                    callBack?.showDetailErrorSnackbar(errorType, requestUrl)
                }
            }
        }
    }

    // お気に入りの更新
    fun setFavorite(favoriteId: String, isFavorite: Boolean, category: String, label: String) {
        getOrCreateScope().launch {
            // On success, the first shop in allCells with a matching id is updated in place. cells
            // is not re-rendered here; the change shows on the next renderCells.
            favoriteUseCase.setFavorite(entityId = favoriteId, isFavorite = isFavorite)
                .onSuccess {
                    // キャッシュ側のデータも編集
                    allCells
                        .find { it.id == favoriteId }
                        ?.isFavorite = isFavorite

                    callBack?.apply {
                        finishFavorite(favoriteId, isFavorite)
                        sendEventForShopFavorite(category, label, isFavorite)
                    }

                }
                .onFailure {
                    // On failure, allCells is left unchanged and only showFavoriteError is called,
                    // so the finishFavorite and analytics callbacks are skipped.
                    Log.e(TAG, it.message, it)
                    val errorType = ErrorType.fromNetWorkError(it)
                    callBack?.showFavoriteError(errorType)
                }

        }
    }
}
