/*
 * Wraps one variation as a tappable colour or size choice. Its text and stock come from the
 * variation, and a tap hands the cell itself back through the callback.
 */
package li.yapp.sdk.features.valvilia.presentation.model

import li.yapp.sdk.features.valvilia.domain.entity.components.ProductInfo

/**
 * 商品詳細のカラー / サイズの選択肢 1 つ
 */
data class YLValviLiaVariationCell(
    val variation: ProductInfo.Variation,
    val type: Companion.VariationType,
    val isSelected: Boolean,
    val callback: Callback,
) {
    interface Callback {
        fun selectVariation(cell: YLValviLiaVariationCell)
    }

    val text: String
        get() = when (type) {
            Companion.VariationType.SIZE -> variation.sizeName
            Companion.VariationType.COLOR -> variation.colorName
        }

    /**
     * For colour cells built by YLValviLiaDetailUseCase, quantity is the sum over all sizes of
     * that colour.
     */
    fun hasStock(): Boolean = variation.stock.quantity > 0

    fun onClick() {
        callback.selectVariation(this)
    }

    companion object {
        enum class VariationType {
            SIZE,
            COLOR,
        }
    }
}
