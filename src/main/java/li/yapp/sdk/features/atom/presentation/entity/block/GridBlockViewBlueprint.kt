package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import kotlinx.coroutines.flow.StateFlow

/**
 * Gridブロックの詳細を保持するViewBlueprint。
 */
data class GridBlockViewBlueprint(
    /**
     * Gridブロックの中身。
     */
    val content: StateFlow<Content?>,
    /**
     * このViewBlueprintの外側に追加される余白。
     */
    val margin: RectDp,
    /**
     * このViewBlueprintの内側に追加される余白。
     */
    val padding: RectDp,
    /**
     * このViewBlueprintの影の大きさ。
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
     * グリッドのカラム数。
     */
    val columnCount: Int,
    /**
     * 各項目間に挟まれるセパレータの大きさ。
     */
    val dividerSize: SizeDp,
): BlockViewBlueprint {

    /**
     * Gridの詳細を保持するデータクラス。
     */
    data class Content(
        val items: List<Item>,
    )

    /**
     * Gridの項目の詳細を保持するデータクラス。
     */
    data class Item(
        /**
         * グリッドに表示するコンポーネントのViewBlueprint。
         */
        val blueprint: ViewBlueprint
    )
}
