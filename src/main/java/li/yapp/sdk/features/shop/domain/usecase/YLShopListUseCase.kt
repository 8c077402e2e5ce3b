/*
 * Builds the flat row list for the shop list screen from three groups in order: favourites, nearby
 * shops and shops by prefecture. Each group is first narrowed by the same text filter, and header
 * cells are placed before its shop cells. The result therefore mixes YLShopSectionCell and
 * YLShopListCell items, which is why it is typed List<Any>.
 */
package li.yapp.sdk.features.shop.domain.usecase

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.entity.YLShopSectionCell
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * 店舗一覧画面のUseCaseクラス
 *
 */
class YLShopListUseCase @Inject constructor(
    private val application: Application
){
    /**
     * 表示セルの作成
     */
    fun createCells(favoriteSectionCells:List<YLShopListCell>,
            nearestSectionCells:List<YLShopListCell>,
            prefSectionCells:List<YLShopListCell>,
            sectionDesignConfig: YLShopSectionCell.DesignConfig,
            filter:String = ""
    ) : List<Any>{
        val res = ArrayList<Any>()

        // お気に入り店舗セクションの出力
        val favorite = this.filter(favoriteSectionCells, filter)
        // A group with no matching cells adds neither its header nor any rows.
        if (favorite.isNotEmpty()) {
            res.add(YLShopSectionCell(application.getString(R.string.shop_list_favorite_shop_section), sectionDesignConfig))
            res.addAll(favorite)
        }
        // 近くの店舗セクションの出力
        val nearly = this.filter(nearestSectionCells, filter)
        if (nearly.isNotEmpty()) {
            res.add(YLShopSectionCell(application.getString(R.string.shop_list_near_shop_section), sectionDesignConfig))
            res.addAll(nearly)
        }
        // 都道府県セクションの出力
        val pref = filter(prefSectionCells, filter)
        if (pref.isNotEmpty()) {
            // A header is added each time the prefecture differs from the previous cell's, so
            // input is expected to be grouped by prefecture; the order A, B, A yields three
            // headers, and a leading empty prefecture gets none.
            var currentPref = ""
            pref.forEach {
                if (it.prefecture != currentPref) {
                    currentPref = it.prefecture
                    res.add(YLShopSectionCell(it.prefecture, sectionDesignConfig))
                }
                res.add(it)
            }
        }

        return res
    }

    /**
     * 検索フィルタ
     */
    fun filter(cells: List<YLShopListCell>, filter: String): List<YLShopListCell> {
        // An empty filter returns the list as is; otherwise a cell is kept if its name, summary or
        // address contains the filter, compared case-insensitively via Locale.ROOT lower-casing.
        if (filter.isNotEmpty()) {
            return cells.filter {
                it.name.lowercase(Locale.ROOT).contains(filter.lowercase(Locale.ROOT)) ||
                        it.summary.lowercase(Locale.ROOT).contains(filter.lowercase(Locale.ROOT)) ||
                        it.address.lowercase(Locale.ROOT).contains(filter.lowercase(Locale.ROOT))
            }
        }
        return cells
    }

    companion object
}
