package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * 画像に重ねるグラデーションの上端と下端の色 (ARGB)。
 */
data class OverlayColor(
    val topColor: Int,
    val bottomColor: Int,
)
