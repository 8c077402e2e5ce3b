package li.yapp.sdk.features.atom.domain.entity.appearance

import android.net.Uri

/**
 * 背景指定: 塗りの色 (ARGB) と背景画像。
 */
data class Background(
    val color: Int,
    val imageUri: Uri,
)
