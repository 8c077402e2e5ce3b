/*
 * Appearance of a button block. It holds the block's own box (background, border, spacing,
 * corners, elevation) plus the nested Button style, where the button sits horizontally, and
 * whether it fits its content or fills the block width.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

data class ButtonBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val button: Button,
    val buttonAlignment: HorizontalAlignment,
    val buttonWidthSetting: ButtonWidthSetting,
) : Appearance {
    /** CONTENT: 文字とアイコンに合わせる, FULL: ブロックの幅いっぱい */
    enum class ButtonWidthSetting { CONTENT, FULL }
}
