/*
 * Applies a percentage corner radius to a SelectableRoundedImageView by keeping at most one
 * pre-draw listener per view, tracked in a view tag. A positive percent registers a fresh
 * RoundedImageCornerListener, and any other value clears the corners right away.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.view.ViewTreeObserver
import androidx.databinding.BindingAdapter
import app.view.RoundedImageCornerListener
import com.joooonho.SelectableRoundedImageView
import li.yapp.sdk.R

@BindingAdapter("cornerRadiusPercent")
fun SelectableRoundedImageView.setCornerRadiusPercent(cornerRadiusPercent: Float) {
    // Removing the previously tagged listener first stops repeated bindings from stacking pre-draw
    // listeners on the same view.
    viewTreeObserver.removeOnPreDrawListener(
        getTag(R.id.selectableRoundedImageViewCornerRadiusPercentOnPreDrawListener) as? ViewTreeObserver.OnPreDrawListener)
    setTag(R.id.selectableRoundedImageViewCornerRadiusPercentOnPreDrawListener, null)
    setTag(R.id.selectableRoundedImageViewCornerRadiusPercent, cornerRadiusPercent)

    if (cornerRadiusPercent > 0f) {
        RoundedImageCornerListener(this).also {
            viewTreeObserver.addOnPreDrawListener(it)
            setTag(R.id.selectableRoundedImageViewCornerRadiusPercentOnPreDrawListener, it)
        }
    } else {
        // Zero or a negative percent squares all four corners at once, with no pre-draw pass
        // involved.
        setCornerRadiiDP(0f, 0f, 0f, 0f)
        setTag(R.id.selectableRoundedImageViewCornerRadius, 0f)
        invalidate()
    }
}
