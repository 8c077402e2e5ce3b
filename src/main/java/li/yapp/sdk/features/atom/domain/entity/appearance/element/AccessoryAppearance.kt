/*
 * Describes an accessory label: its position, size, box settings, text style and where the text
 * sits vertically. The type parameter T fixes at compile time which set of positions is allowed.
 * An AccessoryAppearance<Position.Inner> therefore cannot be built with an Outer position.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.element

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * アクセサリ (画像やコンテンツの角に付くラベル) の指定。位置の型で内側/外側を区別する。
 */
data class AccessoryAppearance<T : AccessoryAppearance.Position>(
    val position: T,
    val size: SizeDp,
    val margin: RectDp,
    val padding: RectDp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val elevation: Dp,
    val text: Text,
    val textVerticalPosition: VerticalAlignment,
) {
    /**
     * Inner and Outer below implement this sealed marker. Each is a separate enum, so the two
     * position sets never mix.
     */
    sealed interface Position {
        /** 画像の内側 */
        enum class Inner : Position { TopLeft, TopCenter, TopRight, Left, Right, BottomLeft, BottomCenter, BottomRight }

        /** コンテンツの外側 */
        enum class Outer : Position {
            /**
             * Outer has no plain Left or Right, unlike Inner's eight values. Its twelve values
             * split every edge into three spots.
             */
            TopLeft, TopCenter, TopRight, BottomLeft, BottomCenter, BottomRight,
            /**
             * Names starting with Left or Right sit on a side edge, and the second word gives the
             * spot along that side.
             */
            LeftTop, LeftCenter, LeftBottom, RightTop, RightCenter, RightBottom,
        }
    }
}
