/*
 * Text style of form elements, whose enums map alignment and weight to the constants that Android
 * views and typefaces take.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.graphics.Typeface
import android.view.View

/** Text style of a form element; size in sp. */
data class TextAppearance(
    val size: Float,
    val color: Int,
    val align: Align = Align.Left,
    val weight: Weight = Weight.Normal,
) : java.io.Serializable {
    enum class Align {
        Left, Center, Right;

        /**
         * Left and Right map to view start and end, so they swap sides in right-to-left layouts.
         */
        fun getViewTextAlign(): Int = when (this) {
            Left -> View.TEXT_ALIGNMENT_VIEW_START
            Center -> View.TEXT_ALIGNMENT_CENTER
            Right -> View.TEXT_ALIGNMENT_VIEW_END
        }
    }

    enum class Weight {
        Normal, Bold;

        fun getViewStyle(): Int = if (this == Bold) Typeface.BOLD else Typeface.NORMAL
    }
}
