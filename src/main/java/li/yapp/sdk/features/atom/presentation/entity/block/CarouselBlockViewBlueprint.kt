package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import kotlinx.coroutines.flow.StateFlow

/**
 * Carouselブロックの詳細を保持するViewBlueprint。
 */
data class CarouselBlockViewBlueprint(
    /**
     * Carouselブロックの中身。
     */
    val content: StateFlow<Content?>,
    /**
     * このViewBlueprintの外側に追加される余白。
     */
    val margin: RectDp,
    /**
     * このViewBlueprintのシャドウの大きさ。
     */
    val elevation: Dp,
    /**
     * 背景指定。
     */
    val background: Background,
    /**
     * 境界線指定。
     */
    val border: Border,
    /**
     * 境界線の半径。
     */
    val cornerRadius: Dp,
    /**
     * Carousel要素間の区切りの幅。
     */
    val itemDividerWidth: Float,
    val loopEnabled: Boolean,
    val indicator: CarouselBlockAppearance.Indicator,
    val paginationControl: CarouselBlockAppearance.PaginationControl,
    val animationSettings: CarouselBlockAppearance.AnimationSettings,
    /**
     * Carousel要素の幅のヒント。
     */
    val itemWidthFractionHint: Float,
) : BlockViewBlueprint {
    /**
     * Carouselの詳細を保持するデータクラス
     */
    data class Content(
        /** Carouselの中身となる要素列。 */
        val items: List<ViewBlueprint>,
        /**
         * このViewBlueprintの内側に追加される余白。
         */
        val padding: RectDp,
        val itemWidthFraction: Float,
    )
}
