/*
 * Extension helpers that change how a View draws, lays out and reacts to touch. Padding and margin
 * are read and written as RectDp values, with each side converted using the view's resources. The
 * margin setter waits for attach through doOnAttach when the view has no layout params yet.
 * doOnEachLayout registers itself again after every detach, so its action keeps running across
 * reattaches. The swipe-dismiss helper wraps a given overscroll adapter and sends the updates from
 * the resulting vertical bounce effect to a SlideDismissCallback.
 */
package li.yapp.sdk.core.presentation.extension

import android.graphics.Outline
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewParent

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach

import app.ui.SlideDismissCallback

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter
import me.everything.android.ui.overscroll.adapters.StaticOverScrollDecorAdapter

import kotlin.reflect.KClass

fun View.clipToRoundedCorner(corner: Float) {
    // The outline is rebuilt from the view's current width and height each time it is queried, so
    // it follows size changes, and corner is the radius in pixels. For example, a 200×100 view
    // with corner 16f gets a rounded rect from 0,0 to 200,100. Any earlier outline provider is
    // replaced.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                Rect(
                    0,
                    0,
                    view.width,
                    view.height
                ),
                corner
            )
        }
    }
    // Without this flag the outline would only shape shadows; it would not clip the drawn content.
    clipToOutline = true
}

/**
 * runs action on every layout while the view is attached to window.
 */
fun View.doOnEachLayout(action: (view: View) -> Unit) {
    doOnAttach {
        // The listener added below never reports a layout that finished before it was registered.
        // So the action runs once now if the view is already laid out and no new layout is
        // pending.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            action(this)
        }
        // The bounds arguments are ignored, and the action only receives the view.
        val onLayoutChangeListener =
            View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                action(view)
            }
        addOnLayoutChangeListener(onLayoutChangeListener)
        // Removing the listener on detach keeps it from being added twice after a later reattach.
        // doOnAttach runs only once, so all this is set up again; posted, since the view still
        // counts as attached while it detaches.
        doOnDetach {
            removeOnLayoutChangeListener(onLayoutChangeListener)
            post { doOnEachLayout(action) }
        }
    }
}

/**
 * view padding specified by RectDp.
 */
var View.padding: RectDp
    get() {
        // Each pixel padding is converted separately using the view's resources.
        return RectDp(
            Dp.fromPixel(resources, paddingLeft),
            Dp.fromPixel(resources, paddingTop),
            Dp.fromPixel(resources, paddingRight),
            Dp.fromPixel(resources, paddingBottom),
        )
    }
    set(value) {
        setPadding(
            value.left.toPixel(resources),
            value.top.toPixel(resources),
            value.right.toPixel(resources),
            value.bottom.toPixel(resources),
        )
    }

/**
 * view margin specified by RectDp. if the view has no layout params yet,
 * the margin is set once the view is attached to window.
 */
var View.margin: RectDp
    get() {
        // Without MarginLayoutParams, including when there are no params at all, every side reads
        // as zero.
        return RectDp(
            Dp.fromPixel(this.resources, (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
            Dp.fromPixel(this.resources, (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
            Dp.fromPixel(this.resources, (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
            Dp.fromPixel(this.resources, (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0),
        )
    }
    set(value) {
        // There are three cases: existing margin params are edited in place, missing params wait
        // until attach, and any other params are replaced by margin params built from them.
        when (layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = value.left.toPixel(this.resources)
                layoutParams.topMargin = value.top.toPixel(this.resources)
                layoutParams.rightMargin = value.right.toPixel(this.resources)
                layoutParams.bottomMargin = value.bottom.toPixel(this.resources)
                // Assigning the edited object back is what makes the view request a new layout, so
                // the changed margins take effect.
                this.layoutParams = layoutParams
            }
            null -> {
                // Runs the whole setter again on attach; if params exist by then, one of the other
                // branches applies.
                doOnAttach {
                    margin = value
                }
            }
            else -> {
                // The copy keeps only the width and height of the old params, and the four margins
                // are then filled in.
                val layoutParams = ViewGroup.MarginLayoutParams(this.layoutParams)
                layoutParams.leftMargin = value.left.toPixel(this.resources)
                layoutParams.topMargin = value.top.toPixel(this.resources)
                layoutParams.rightMargin = value.right.toPixel(this.resources)
                layoutParams.bottomMargin = value.bottom.toPixel(this.resources)
                this.layoutParams = layoutParams
            }
        }
    }

fun View.enableRippleEffect() {
    // Resolves the theme's selectableItemBackground attribute to a drawable resource and sets it
    // as the foreground, so the ripple draws over the content instead of replacing the background.
    val attr = android.R.attr.selectableItemBackground
    val out = TypedValue()

    context.theme.resolveAttribute(attr, out, true)

    foreground = ContextCompat.getDrawable(context, out.resourceId)
}

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findParentByClass(clazz: KClass<out T>): T? {
    // Walks up the parent chain and returns the nearest ancestor whose class equals clazz exactly.
    // Subclasses do not match, and null is returned once the root is passed.
    var current: ViewParent? = parent
    while (current != null) {
        if (current::class == clazz) {
            return current as T
        }
        current = current.parent
    }
    return null
}

fun View.setSwipeDismissGestureCallback(
    viewAdapter: IOverScrollDecoratorAdapter = StaticOverScrollDecorAdapter(this),
    fellowViews: Array<View> = arrayOf(),
    onDismiss: () -> Unit
) {
    // A pixel size read from a dimension resource and handed to SlideDismissCallback.
    val threshold =
        context.resources.getDimensionPixelSize(R.dimen.ec_connect_detail_pop_back_threshold)
    val decorOffset = 2f
    // Delegates to the caller's adapter but never reports being at the end, so only an over-scroll
    // past the start (the top) can begin.
    val wrapperAdapter = object : IOverScrollDecoratorAdapter {
        override fun getView(): View {
            return viewAdapter.getView()
        }

        override fun isInAbsoluteStart(): Boolean {
            return viewAdapter.isInAbsoluteStart
        }

        override fun isInAbsoluteEnd(): Boolean {
            return false
        }
    }
    // fellowViews and onDismiss are passed through unchanged.
    val swipeDismissCallback =
        SlideDismissCallback(threshold, onDismiss, fellowViews)
    // 2f is passed along with the library's default backward drag ratio and default deceleration
    // factor, and every over-scroll update goes to the callback.
    VerticalOverScrollBounceEffectDecorator(
        wrapperAdapter,
        decorOffset,
        OverScrollBounceEffectDecoratorBase.DEFAULT_TOUCH_DRAG_MOVE_RATIO_BCK,
        OverScrollBounceEffectDecoratorBase.DEFAULT_DECELERATE_FACTOR
    ).setOverScrollUpdateListener(swipeDismissCallback)
}
