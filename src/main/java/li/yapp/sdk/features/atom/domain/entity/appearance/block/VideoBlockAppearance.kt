package li.yapp.sdk.features.atom.domain.entity.appearance.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
 * 動画ブロックの外観。videoPlayType: 0 自動再生, 1 タップで再生。
 */
data class VideoBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val videoAspectRatio: Ratio,
    val videoPlayType: Int,
    val videoRepeatEnabled: Boolean,
    val itemBackground: Background,
    val itemCornerRadius: Dp,
    val itemElevation: Dp,
) : Appearance
