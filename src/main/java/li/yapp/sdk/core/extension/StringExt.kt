/*
 * ellipsize caps length including the ellipsis, and toColorIntOrDefault wraps Color.parseColor.
 */
package li.yapp.sdk.core.extension

import android.graphics.Color
import androidx.annotation.ColorInt

fun String.ellipsize(maxLength: Int): String {
    return if (this.length > maxLength) {
        // For "abcdef" with maxLength 4 this gives "abc…", four characters.
        this.substring(0 until maxLength - 1) + "…"
    } else {
        this
    }
}

@ColorInt
fun String.toColorIntOrDefault(@ColorInt default:Int = 0): Int {
    return try {
        Color.parseColor(this)
    }
    // 変換失敗時は default を返す
    catch (e: Exception) {
        default
    }
}
