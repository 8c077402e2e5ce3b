/*
 * Binding adapters that configure a RecyclerView from layout attributes: solid-colour dividers, a
 * deferred scroll to a position, snap paging and scroll listeners. The divider adapter builds a
 * DividerItemDecoration whose drawable and item offsets depend on the bound size, orientation and
 * footer setting. The other adapters each pass the bound value straight to the RecyclerView or to
 * a helper.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Orientation
import app.view.ScrollPositionRunnable
import li.yapp.sdk.features.freelayout.view.YLLinearSnapHelper

@BindingAdapter("dividerColor", "dividerHeight", "orientationDivider", "enableFooterDivider", requireAll = false)
inline fun RecyclerView.setDivider(@ColorInt dividerColor: Int,
                            @Px dividerHeight: Int,
                            @Orientation _orientation: Int?,
                            _areFooterDividersEnabled: Boolean?) {
    // A zero or negative height adds no decoration at all, so no divider is drawn and no offsets
    // are reserved.
    if (dividerHeight <= 0) {
        return
    }

    // An explicit orientation wins; otherwise a LinearLayoutManager's orientation is used, and any
    // other layout manager falls back to vertical.
    val orientation = _orientation ?: (layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL

    val enableFooterDivider = _areFooterDividersEnabled ?: true

    // 下端のDividerを消す場合は、最後のアイテムのオフセットを無くし、背景を親から引き継ぐ
    addItemDecoration(object : DividerItemDecoration(context, orientation) {

        // The drawable is a square of dividerHeight on each side, so its intrinsic height or width
        // sets the divider's thickness; for example, dividerHeight 2 gives a 2px line in either
        // orientation.
        init {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(ColorStateList.valueOf(dividerColor))
            gradientDrawable.setSize(dividerHeight, dividerHeight)
            setDrawable(gradientDrawable)
        }

        // Offsets are the space each item reserves for the divider; clearing them for the last
        // item is what hides the footer divider.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val lastItemPosition = (adapter?.itemCount ?: 0) - 1
            if (!enableFooterDivider && getChildAdapterPosition(view) == lastItemPosition) {
                outRect.setEmpty()
                if (view.background == null) {
                    // newDrawable builds a separate drawable from the shared constant state, so
                    // the item gets its own background instead of sharing the parent's or
                    // grandparent's instance.
                    view.background =
                        parent.background?.constantState?.newDrawable() ?: (parent.parent as? View)?.background?.constantState?.newDrawable()
                }
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    })
}

@BindingAdapter("scrollPosition", "scrollOffset", requireAll = false)
fun RecyclerView.setScrollPosition(scrollPosition: Int, scrollOffset: Int) {
    // Handler() is tied to the calling thread's looper, so the runnable runs after the current
    // binding pass has returned rather than immediately.
    Handler().post(
        ScrollPositionRunnable(this, scrollPosition, scrollOffset)
    )
}

@SuppressLint("WrongConstant")
@BindingAdapter("carouselPaging")
fun RecyclerView.setCarouselPaging(isPaging: Boolean) {
    if (isPaging && onFlingListener == null) {
        // A true binding attaches a snap helper unless this RecyclerView already has one.
        YLLinearSnapHelper().attachToRecyclerView(this)
    }
}

@BindingAdapter("scrollListener")
fun RecyclerView.setScrollListener(onScrollListener: RecyclerView.OnScrollListener?) {
    // Listeners are added rather than replaced, so each non-null value bound stays registered;
    // null is ignored.
    onScrollListener?.let { addOnScrollListener(it) }
}
