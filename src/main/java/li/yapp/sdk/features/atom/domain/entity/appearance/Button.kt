/*
 * Button styling used inside block appearances: box, spacing, icon and text settings, flags that
 * hide the text or the icon, the side the icon sits on and the horizontal alignment.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * ボタンの指定。アイコンは文字の前 (START) か後 (END) に置く。
 */
data class Button(
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val elevation: Dp,
    val margin: RectDp,
    val padding: RectDp,
    val iconSize: Dp,
    val gap: Dp,
    val text: Text,
    val textHidden: Boolean,
    val iconHidden: Boolean,
    val iconPosition: IconPosition,
    val align: HorizontalAlignment,
) {
    enum class IconPosition { START, END }
}
