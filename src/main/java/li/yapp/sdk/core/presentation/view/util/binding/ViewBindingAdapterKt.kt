@file:JvmName("ViewBindingAdapterKt")

package li.yapp.sdk.core.presentation.view.util.binding

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

/**
 * Sets the margins in pixels; a null value keeps the current margin on that side.
 */
@BindingAdapter(
    value = ["android:layout_marginLeft", "android:layout_marginTop", "android:layout_marginRight", "android:layout_marginBottom"],
    requireAll = false
)
fun View.setMargin(left: Int?, top: Int?, right: Int?, bottom: Int?) {
    // Views whose layout params carry no margins are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    // Assigning layoutParams again requests a new layout; changing the fields alone does not.
    layoutParams = params
}

/**
 * Sets the relative margins in pixels; a null value keeps the current margin on that side.
 */
@BindingAdapter(
    value = ["android:layout_marginStart", "android:layout_marginTop", "android:layout_marginEnd", "android:layout_marginBottom"],
    requireAll = false
)
fun View.setMarginRelative(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // Start and end margins follow the layout direction, and once set they take precedence over
    // left and right when resolved.
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

@BindingAdapter("android:onKey")
fun View.setKeyListener(listener: View.OnKeyListener?) {
    setOnKeyListener(listener)
}

@BindingAdapter("android:onTouch")
fun View.setTouchListener(listener: View.OnTouchListener?) {
    setOnTouchListener(listener)
}

@BindingAdapter("android:onFocusChange")
fun View.setFocusChanedListener(listener: View.OnFocusChangeListener?) {
    // A null listener clears the one set before.
    onFocusChangeListener = listener
}

/**
 * Sets the width of a view inside a ConstraintLayout as a fraction of its parent.
 */
@BindingAdapter("layout_constraintWidth_percent")
fun setLayoutConstraintWidthPercent(view: View, percent: Float) {
    // Applies only to views directly inside a ConstraintLayout; other parents are ignored. For
    // example, 0.5 gives half the parent's width.
    val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.matchConstraintPercentWidth = percent
    view.layoutParams = params
}
