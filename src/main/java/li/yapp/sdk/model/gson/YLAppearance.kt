/*
 * Holds appearance values read as strings and converts the color strings to Android color ints. An
 * unparsable color falls back to transparent for the background and black for the text.
 */
package li.yapp.sdk.model.gson

import android.graphics.Color
import com.google.gson.annotations.SerializedName

/**
 * 見た目の設定 (色は "#RRGGBB" などの文字列で届く)
 */
open class YLAppearance {
    @SerializedName("background_color")
    var backgroundColor: String = ""
    @SerializedName("text_color")
    var textColor: String = ""
    @SerializedName("text_font_size")
    var textFontSize: Float = 14f

    val backgroundColorAsAndroidColor: Int
        get() = parseColor(backgroundColor, Color.TRANSPARENT)

    val textColorAsAndroidColor: Int
        get() = parseColor(textColor, Color.BLACK)

    /**
     * Both exception types from the parse map to the default. Example: a textColor of "#12" throws
     * IllegalArgumentException and yields Color.BLACK.
     */
    private fun parseColor(value: String, default: Int): Int =
        try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            default
        } catch (e: IndexOutOfBoundsException) {
            default
        }
}
