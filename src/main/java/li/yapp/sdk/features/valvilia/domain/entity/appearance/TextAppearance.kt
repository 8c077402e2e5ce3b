package li.yapp.sdk.features.valvilia.domain.entity.appearance

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import java.io.Serializable

/**
 * 文字のデザイン設定。active* はセール中など強調時の色と太さ。
 */
data class TextAppearance(
    val fontColor: Int,
    val fontSize: Float,
    val fontStyle: Int = Typeface.NORMAL,
    val activeFontColor: Int = fontColor,
    val activeFontStyle: Int = fontStyle,
    val isVisible: Boolean = true,
    val maxLines: Int = 0,
    val overrideSingleLineVisible: Boolean = false,
) : Serializable {

    /**
     * Applies colour, size, weight and visibility to [textView]. A sub label (such as the tax
     * text next to a price) is drawn at a smaller size. Single-line views stay visible when
     * overrideSingleLineVisible is set, even if the appearance hides the text.
     */
    fun attachAppearance(textView: TextView, isSubLabel: Boolean = false) {
        textView.setTextColor(fontColor)
        // Sizes are in sp. A sub label is 0.75 of fontSize, so 14 gives 10.5.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSubLabel) fontSize * SUB_LABEL_RATIO else fontSize)
        textView.setTypeface(null, fontStyle)
        // A maxLines of 0 or less leaves the view's existing limit untouched.
        if (maxLines > 0) {
            textView.maxLines = maxLines
        }
        // overrideSingleLineVisible wins over isVisible, so such a view is never set to GONE.
        textView.visibility = if (isVisible || overrideSingleLineVisible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val SUB_LABEL_RATIO = 0.75f
    }
}
