/*
 * Describes the disclosure indicator icon: where it appears, its image, coloring, size and content
 * margin. NONE is a ready-made value.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.element

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp

/**
 * 詳細表示アイコン (右向き矢印) の指定。
 */
data class DisclosureIndicatorAppearance(
    val position: Position,
    val iconImageUri: Uri,
    val iconColor: IconColor,
    val iconSize: Dp,
    val contentMargin: Dp,
) {
    enum class Position { NONE, CONTENTS, TEXT_CONTENTS }

    sealed interface IconColor {
        data object Original : IconColor
        data class Tint(val value: Int) : IconColor
    }

    companion object {
        /**
         * Makes NONE a static field for Java callers instead of a Companion getter.
         */
        @JvmField
        val NONE = DisclosureIndicatorAppearance(Position.NONE, Uri.EMPTY, IconColor.Original, Dp(0f), Dp(0f))
    }
}
