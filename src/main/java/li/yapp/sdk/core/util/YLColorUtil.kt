/*
 * Turns color strings from a key-value token map into Android color ints and applies them to
 * views. It also derives Compose colors that blend or replace alpha.
 */
package li.yapp.sdk.core.util

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.graphics.Color as ComposeColor

import li.yapp.sdk.core.presentation.extension.parse

object YLColorUtil {

    /**
     * ccl.jsonなどの色文字列をColorに変換します
     *
     * @param colorMap ccl.jsonなどのトークン(Key-Value)
     * @param key ccl.json上の色定義に使われるトークンkey
     *
     * @return カラー
     */
    fun parseColor(colorMap: Map<String, String>, key: String): Int {
        val colorValue = colorMap[key]
        return if (colorValue.isNullOrEmpty()) {
            // A missing or empty value returns 0, which setColor treats as "no color". A parsed
            // "#00000000" also yields 0 and is skipped there.
            0
        } else {
            Color.parseColor(colorValue)
        }
    }

    /**
     * 引数のviewsへ色情報を設定します
     *
     * TextViewへ設定する場合にはtextColorを設定します
     * ImageViewへ設定する場合にはcolorFilterを設定します
     * Viewへ設定する場合には backgroundColor を設定します
     *
     * @param colorMap ccl.jsonなどのトークン(Key-Value)
     * @param key ccl.json上の色定義に使われるトークンkey
     * @param views 設定をするview
     */
    fun setColor(colorMap: Map<String, String>, key: String, vararg views: View?) {
        val color = parseColor(colorMap, key)
        if (color == 0) return

        // A null view matches neither type check, so it reaches the else branch, where the safe
        // call does nothing.
        views.forEach { view ->
            when (view) {
                is TextView -> view.setTextColor(color)
                is ImageView -> view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                else -> view?.setBackgroundColor(color)
            }
        }
    }

    /**
     * alphaの色をalphaの影響なしで算出します
     *
     * alphaは0.0f~1.0fの範囲で指定してください
     */
    fun setColorWithoutAlphaLayer(rgbColorString: String, alphaRate: Float): ComposeColor {
        val baseColor = ComposeColor.parse(rgbColorString)
        // Each channel is blended toward white as a·c + (1 − a). For example, alpha 0.5 on a red
        // channel of 0.2 gives 0.6, and the result is then made opaque.
        val red = alphaRate * baseColor.red + (1 - alphaRate)
        val green = alphaRate * baseColor.green + (1 - alphaRate)
        val blue = alphaRate * baseColor.blue + (1 - alphaRate)
        val alpha = 1f
        return ComposeColor(red, green, blue, alpha, baseColor.colorSpace)
    }
    
    /**
     * 色のalpha値を変更します
     */
    fun changeAlpha(color: Int, alpha: Float): Int {
        // Alpha is scaled to 0–255 and truncated, so 0.5 becomes 127; the RGB channels are kept.
        return Color.argb(
            (alpha * 255).toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }
}
