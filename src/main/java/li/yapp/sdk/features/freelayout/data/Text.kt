/*
 * Holds a text's content and styling, built from a bio entry as either a title or a body. Missing
 * appearance fields fall back to defaults, and sizes are converted from sp to pixels with the
 * given metrics.
 */
package li.yapp.sdk.features.freelayout.data

import android.graphics.Color
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

data class Text(
    val string: String = "",
    val size: Float,
    val style: Int = Typeface.NORMAL,
    val color: Int = Color.BLACK,
    val gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
) {
    /**
     * Computed once when the object is built: empty text, including a null title or summary turned
     * into an empty string, becomes GONE and takes no layout space.
     */
    val visibility : Int = if(string.isEmpty()) View.GONE else View.VISIBLE

    companion object {
        /**
         * Uses textFontSize with a default of 15sp. Where one sp is 2 px, that gives 30 px.
         */
        fun createAsTitle(metrics: DisplayMetrics, entry: YLBioJSON.Entry) : Text {
            return Text(
                string = entry.title ?: "",
                size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    entry.categoryAppearance?.textFontSize ?: 15f, metrics),
                style = entry.categoryAppearance?.textFontStyle ?: Typeface.NORMAL,
                color = entry.categoryAppearance?.textColor ?: Color.BLACK,
                gravity = entry.categoryAppearance?.textGravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
            )
        }

        /**
         * Works like createAsTitle but reads summary and the detail appearance fields, with a 13sp
         * default size.
         */
        fun createAsBody(metrics: DisplayMetrics, entry: YLBioJSON.Entry) : Text {
            return Text(
                string = entry.summary ?: "",
                size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    entry.categoryAppearance?.detailTextFontSize ?: 13f, metrics),
                style = entry.categoryAppearance?.detailTextFontStyle ?: Typeface.NORMAL,
                color = entry.categoryAppearance?.detailTextColor ?: Color.BLACK,
                gravity = entry.categoryAppearance?.detailTextGravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
            )
        }
    }
}
