/*
 * Holds the state for the shop map tab as LiveData and plain fields: the shop cells, the selected
 * index, the initial camera bounds, the zoom level and the visibility and color values. setCells
 * is the entry point: it resets initialBounds, builds a rectangle around the first cell and its
 * nearest located neighbours, and then publishes the cells after sorting them with the use case.
 * The other methods read the published list by position, index or id, or change markers and
 * favorite flags on its entries in place.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.graphics.Color
import android.location.Location
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.abs
import kotlin.math.min
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase

internal class YLShopMapViewModel(
    private val useCase: YLShopMapUseCase
) : ViewModel() {

    var signature = ""

    /**
     * Holds the list as sorted by useCase.sortCells, and getCell, getCurrentCell and getIndex all
     * index into this list.
     */
    val cells = MutableLiveData<List<YLShopDetailData>>()
    /**
     * getCurrentCell uses this with List.get, so it must lie within the published list.
     */
    var currentIndex = 0

    var initialBounds: LatLngBounds? = null

    /** マップのデフォルトズームレベル */
    val defaultZoomLevel = 13f

    /** マップの現在のズームレベル */
    var zoomLevel = defaultZoomLevel

    /** ダミービューの背景色 */
    val fakeViewBackgroundColor = MutableLiveData<Int>()

    var mapVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
    var emptyMessageVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    var shopListVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = View.VISIBLE }

    companion object

    class Factory(private val useCase: YLShopMapUseCase) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and builds a YLShopMapViewModel with the given use case.
            return YLShopMapViewModel(useCase) as T
        }

        companion object
    }

    /**
     * マップタブのデザイン設定を読み込む
     */
    fun setDesignConfig(applicationDesignConfig: Map<String, String>) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a missing
        // key leaves the color unset.
        applicationDesignConfig["tableview-background-color"]?.let {
            designConfig.contentBackgroundColor.value = Color.parseColor(it)
        }
    }

    /**
     * マップタブのデザイン設定
     */
    data class DesignConfig(
        val contentBackgroundColor: MutableLiveData<Int> = MutableLiveData()
    )

    var designConfig = DesignConfig()

    fun setShopListVisibility(isShow: Boolean) {
        shopListVisibility.value = if (isShow) View.VISIBLE else View.GONE
    }

    fun clearAllMarker() {
        // Removes the map markers only; the cells and their marker references stay in the list.
        cells.value?.forEach {
            it.marker?.remove()
        }
    }

    fun getCell(position: Int) = cells.value?.get(position)

    fun getCurrentCell() = cells.value?.get(currentIndex)

    /**
     * Returns -1 both when no cell has the id and when no list has been published yet.
     */
    fun getIndex(id: String): Int = cells.value?.indexOfFirst { it.id == id } ?: -1

    /**
     * セルをセットする
     * セルが空でないとき、選択インデックスを現在のインデックスとして保持する
     * @param cells セルのリスト
     * @param selectionIndex 選択インデックス
     */
    fun setCells(
        cells: List<YLShopCell>,
        selectionIndex: Int = 0
    ) {
        // Resetting first means a new list without enough coordinates never keeps the bounds of an
        // earlier list.
        initialBounds = null

        // An empty list changes nothing else, so the previous cells, index and color stay as they
        // were.
        if (cells.isNotEmpty()) {
            val centerPoint = cells[0].latLng
            // Bounds need a center with coordinates and at least one other cell with coordinates;
            // otherwise initialBounds stays null.
            if (centerPoint != null && cells.size > 1 && cells.drop(1).any { it.latLng != null }) {
                // 中心点から近い限られた数の点のみを距離順で抽出してその座標から内包範囲を算出する
                val closePoints = cells.drop(1).mapNotNull { detailData -> detailData.latLng }

                // Sorts the other located points by their distance in meters from the center and
                // keeps at most four; with 6 cells, min(4, 5) gives the four nearest.
                val closePointsArea = closePoints.sortedBy { point ->
                    val result = FloatArray(1)
                    // point と中心との距離
                    Location.distanceBetween(
                        centerPoint.latitude, centerPoint.longitude,
                        point.latitude, point.longitude,
                        result
                    )
                    result[0]
                }.take(min(4, cells.size - 1))

                // 中心点からの差が最大となる座標を算出
                val longitudeAbsMax =
                    closePointsArea.maxByOrNull { abs(it.longitude - centerPoint.longitude) }?.longitude
                        ?: closePointsArea[0].longitude

                // This is the latitude of the point farthest north or south of the center, not a
                // distance.
                val latitudeAbsMax =
                    closePointsArea.maxByOrNull { abs(it.latitude - centerPoint.latitude) }?.latitude
                        ?: closePointsArea[0].latitude

                // 算出した閾値から中心点を挟んで対称な矩形領域を作る
                val southwest = LatLng(
                    // 中心点より閾値が小さい場合は閾値が南西点・大きい場合(差)は中心点から閾値側のreflectで算出した値
                    if (latitudeAbsMax < centerPoint.latitude) latitudeAbsMax else centerPoint.latitude - (latitudeAbsMax - centerPoint.latitude),
                    if (longitudeAbsMax < centerPoint.longitude) longitudeAbsMax else centerPoint.longitude - (longitudeAbsMax - centerPoint.longitude)
                )
                // Example: with center latitude 35.00 and farthest latitude 34.99, southwest is
                // 34.99 and northeast is 35.00 − 34.99 + 35.00 = 35.01.
                val northeast = LatLng(
                    // 中心点より閾値が大きい場合は閾値・小さい場合は中心点を挟んで反転した値
                    if (centerPoint.latitude < latitudeAbsMax) latitudeAbsMax else centerPoint.latitude - latitudeAbsMax + centerPoint.latitude,
                    if (centerPoint.longitude < longitudeAbsMax) longitudeAbsMax else centerPoint.longitude - longitudeAbsMax + centerPoint.longitude
                )
                // Mirroring across the center keeps southwest at or below northeast on both axes.
                initialBounds = LatLngBounds(southwest, northeast)
            }
            // The background color always comes from the first cell passed in, before sorting.
            fakeViewBackgroundColor.value = cells[0].designConfig.detailBackgroundColor
            currentIndex = selectionIndex
            // LiveData.setValue must be called on the main thread, and observers see only the
            // sorted list.
            this.cells.value = useCase.sortCells(cells)
        }
    }

    /**
     * お気に入りを変更する
     */
    fun setFavorite(favoriteId: String, isFavorite: Boolean) {
        // The cell is changed in place and cells is not reassigned, so observers of cells are not
        // notified.
        cells.value?.find { it.id == favoriteId }?.let { cell ->
            cell.isFavorite = isFavorite
        }
    }
}
