/*
 * Turns each shop cell into detail data with YLShopDetailData.convertCell, keeping the input order
 * unchanged; no reordering happens.
 */
package li.yapp.sdk.features.shop.domain.usecase

import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import java.util.ArrayList
import javax.inject.Inject

/**
 * 店舗マップ画面のUseCaseクラス
 *
 */
class YLShopMapUseCase @Inject constructor(
) {
    /**
     * 表示セルの作成
     */
    fun sortCells(cells:List<YLShopCell>): List<YLShopDetailData> {
        val res = ArrayList<YLShopDetailData>()
        cells.forEach {
            res.add(YLShopDetailData.convertCell(it))
        }
        return res
    }
}
