/*
 * Binding adapters for CardView: a corner radius given as a percent and applied by a pre-draw
 * listener kept in a view tag, and an elevation given in dp.
 */
@file:JvmName("CardViewBindingAdapterKt")

package li.yapp.sdk.core.presentation.view.util.binding

import android.util.TypedValue
import android.view.ViewTreeObserver

import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter

import app.view.CardCornerRadiusListener

import li.yapp.sdk.R

@BindingAdapter("android:cardCornerRadiusPercent")
fun CardView.setCardCornerRadiusPercent(cornerRadiusPercent: Float) {
    // The tag holds the listener from the previous bind, which is removed so rebinding never
    // stacks listeners.
    val listener = getTag(R.id.cardViewCardCornerRadiusPercentOnPreDrawListener)
        as? ViewTreeObserver.OnPreDrawListener
    viewTreeObserver.removeOnPreDrawListener(listener)
    setTag(R.id.cardViewCardCornerRadiusPercentOnPreDrawListener, null)
    // Zero or a negative percent sets a square radius and leaves no listener registered.
    if (cornerRadiusPercent > 0) {
        CardCornerRadiusListener(this, cornerRadiusPercent).also {
            viewTreeObserver.addOnPreDrawListener(it)
            setTag(R.id.cardViewCardCornerRadiusPercentOnPreDrawListener, it)
        }
    } else {
        radius = 0f
    }
}

@BindingAdapter(value = ["android:cardElevationDp"], requireAll = true)
fun CardView.setCardElevationDp(elevation: Float?) {
    elevation?.also {
        // Converts dp to px, so 4dp at density 2 gives 8px; null leaves elevation unchanged.
        cardElevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            elevation,
            resources.displayMetrics
        )
    }
}
