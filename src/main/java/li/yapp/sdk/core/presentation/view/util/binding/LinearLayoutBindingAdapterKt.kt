/*
 * Gives a LinearLayout a rounded, semi-transparent white background with a border in the bound
 * colour, or removes the background.
 */
@file:JvmName("LinearLayoutBindingAdapterKt")

package li.yapp.sdk.core.presentation.view.util.binding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["setAccessoryBackground", "android:color"], requireAll = true)
fun LinearLayout.setAccessoryBackground(hasAccessoryBackground: Boolean, @ColorInt color: Int) {
    if (hasAccessoryBackground) {
        context?.also {
            // Without resources it returns early and leaves the current background in place.
            val displayMetrics = it.resources?.displayMetrics ?: return
            val shape = GradientDrawable().apply {
                // One dp converted and truncated to whole pixels, so density 2.75 gives a 2px
                // border.
                setStroke(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 1f, displayMetrics
                    ).toInt(), color
                )
                // The radius stays a float, so 5dp at density 2.75 gives 13.75px.
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    displayMetrics
                )
                setColor(Color.parseColor("#50FFFFFF"))
            }
            background = shape
        }
    } else {
        // False removes any background, including one set in the layout.
        background = null
    }
}
