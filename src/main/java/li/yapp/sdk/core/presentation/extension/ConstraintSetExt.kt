/*
 * Shorthands for common ConstraintSet connections. They link two views to each other, pin a view
 * to one parent edge, or pin all four edges of a view to a target. Each call only changes the set,
 * so the caller still has to apply it to a layout.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP

@Suppress("unused")
fun ConstraintSet.connectSideBySide(
    viewId: Int,
    otherViewId: Int,
    margin: Int = 0
){
    // The margin applies only to viewId's end side.
    connect(viewId, END, otherViewId, START, margin)
    // The reverse link, which has no margin, makes the pair constrain each other horizontally
    // instead of one way.
    connect(otherViewId, START, viewId, END)
}

@Suppress("unused")
fun ConstraintSet.connectPileUp(
    viewId: Int,
    otherViewId: Int,
    margin: Int = 0
){
    // Places viewId above otherViewId, with the margin taken from viewId's bottom edge.
    connect(viewId, BOTTOM, otherViewId, TOP, margin)
    connect(otherViewId, TOP, viewId, BOTTOM)
}


@Suppress("unused")
fun ConstraintSet.connectParentTop(viewId: Int, margin: Int = 0){
    connect(viewId, TOP, PARENT_ID, TOP, margin)
}

@Suppress("unused")
fun ConstraintSet.connectParentStart(viewId: Int, margin: Int = 0){
    connect(viewId, START, PARENT_ID, START, margin)
}

@Suppress("unused")
fun ConstraintSet.connectParentEnd(viewId: Int, margin: Int = 0){
    connect(viewId, END, PARENT_ID, END, margin)
}

@Suppress("unused")
fun ConstraintSet.connectParentBottom(viewId: Int, margin: Int = 0){
    connect(viewId, BOTTOM, PARENT_ID, BOTTOM, margin)
}

@Suppress("unused")
fun ConstraintSet.connectAll(viewId: Int, targetId: Int) {
    // All four links use zero margins; with a 0x0 (match-constraints) size, the view takes exactly
    // the target's bounds.
    connect(viewId, START, targetId, START)
    connect(viewId, END, targetId, END)
    connect(viewId, TOP, targetId, TOP)
    connect(viewId, BOTTOM, targetId, BOTTOM)
}
