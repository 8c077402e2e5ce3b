package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image

/**
 * 動画アイテムの外観。videoPlayType: 0 自動再生, 1 タップで再生。
 */
data class VideoAItemAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val videoAspectRatio: Ratio,
    val videoPlayType: Int,
    val videoRepeatEnabled: Boolean,
    val placeholder: Image,
) : Appearance {
    /** How the video items of a space take turns playing; the mediator applies it. */
    enum class VideoPlayType { PLAY_ALL_ONCE, PLAY_ALL_REPEAT, PLAY_ONE_ONCE, PLAY_ONE_SEQUENTIAL, PLAY_ONE_REPEAT }
}
