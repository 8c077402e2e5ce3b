/*
 * Turns a product detail response into screen data. It picks an initial colour and size, then
 * builds a row of colour cells and a row of size cells for that colour, alongside the related
 * products. Both cell lists share the caller's callback. colorCells and sizeCells are public, so
 * they can be called again with other selected ids.
 */
package li.yapp.sdk.features.valvilia.domain.usecase

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductInfo
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaDetailData
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell.Companion.VariationType

class YLValviLiaDetailUseCase(
    private val repository: YLValviLiaRepository,
) {
    /**
     * valviLia の商品詳細を取得する. カラーは最初のものを、サイズはそのカラーの最初のものを
     * 選択した状態で並べる.
     */
    suspend fun getProductDetail(
        baseUri: String,
        tabBarId: String,
        productId: String,
        callback: YLValviLiaVariationCell.Callback,
    ): Result<YLValviLiaDetailData> {
        // map runs only on success; a failed fetch passes its error through unchanged.
        return repository.getProductDetail(baseUri, tabBarId, productId).map { response ->
            val variations = response.product.variations
            // The first variation's colour is selected. With no variations both ids are null, so
            // no colour cell is selected and the size list is empty.
            val selectedColorId = variations.firstOrNull()?.colorId
            // The first variation of that colour gives the size: variations (red,S), (blue,M),
            // (red,L) select red and S. If that variation has an empty sizeId, "" matches no size
            // cell, because sizeCells filters empty sizes out.
            val selectedSizeId = variations.firstOrNull { it.colorId == selectedColorId }?.sizeId
            // favoriteId is the response's favoriteId with the product id appended, e.g. "fav_" +
            // "123" gives "fav_123". relatedProducts becomes variationList.
            YLValviLiaDetailData(
                product = response.product,
                favoriteId = response.favoriteId + response.product.id,
                taxText = response.taxText,
                cartUrl = response.cartUrl,
                cartAddUrl = response.cartAddUrl,
                colorVariationList = colorCells(variations, selectedColorId, callback),
                sizeVariationList = sizeCells(variations, selectedColorId, selectedSizeId, callback),
                variationList = response.relatedProducts,
            )
        }
    }

    /**
     * One cell per colour, in the order the colours first appear.
     */
    fun colorCells(
        variations: List<ProductInfo.Variation>,
        selectedColorId: String?,
        callback: YLValviLiaVariationCell.Callback,
    ): List<YLValviLiaVariationCell> =
        variations.filter { it.colorId.isNotEmpty() }.distinctBy { it.colorId }.map { variation ->
            YLValviLiaVariationCell(
                // A colour has stock when any of its sizes has.
                variation = variation.copy(
                    stock = ProductInfo.Stock(variations.filter { it.colorId == variation.colorId }.sumOf { it.stock.quantity }),
                ),
                type = VariationType.COLOR,
                isSelected = variation.colorId == selectedColorId,
                callback = callback,
            )
        }

    /**
     * The sizes of the selected colour.
     */
    fun sizeCells(
        variations: List<ProductInfo.Variation>,
        selectedColorId: String?,
        selectedSizeId: String?,
        callback: YLValviLiaVariationCell.Callback,
    ): List<YLValviLiaVariationCell> =
        variations.filter { it.sizeId.isNotEmpty() && it.colorId == selectedColorId }.map { variation ->
            YLValviLiaVariationCell(
                variation = variation,
                type = VariationType.SIZE,
                isSelected = variation.sizeId == selectedSizeId,
                callback = callback,
            )
        }
}
