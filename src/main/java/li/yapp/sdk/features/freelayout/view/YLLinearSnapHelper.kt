/*
 * Snaps a RecyclerView so that a child's start edge, not its center, lines up with a reference
 * line. That line is the start padding when clipping to padding, and 0 otherwise. findSnapView
 * chooses the child to align, and calculateDistanceToFinalSnap returns how far to scroll to align
 * it. findTargetSnapPosition turns a fling into a whole number of items to jump, from the
 * estimated fling distance divided by the average extent of the attached children. The orientation
 * helpers are created on first use and then reused.
 */
package li.yapp.sdk.features.freelayout.view

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.max
import kotlin.math.min

/**
 * Snaps to the child whose helper.e value is closest to helper.startAfterPadding, or to 0 without
 * clip-to-padding, and turns flings into whole-item jumps.
 */
class YLLinearSnapHelper : SnapHelper() {

    /**
     * Built from the first layout manager passed in; later calls reuse it even if a different
     * manager is given.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = getHorizontalHelper(layoutManager)
            // helper.startAfterPadding is subtracted only when clipping to padding, matching the reference point
            // used in findCenterView.
            out[0] = helper.getDecoratedStart(targetView) - (if (layoutManager.clipToPadding) helper.startAfterPadding else 0)
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            val helper = getVerticalHelper(layoutManager)
            out[1] = helper.getDecoratedStart(targetView) - (if (layoutManager.clipToPadding) helper.startAfterPadding else 0)
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return when {
            // Vertical is checked first, so a manager that scrolls both ways is snapped along its
            // vertical axis.
            layoutManager.canScrollVertically() -> {
                findCenterView(layoutManager, getVerticalHelper(layoutManager))
            }
            layoutManager.canScrollHorizontally() -> {
                findCenterView(layoutManager, getHorizontalHelper(layoutManager))
            }
            else -> null
        }
    }

    /**
     * Returning NO_POSITION on any early exit leaves the fling to RecyclerView itself.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val currentPosition = layoutManager.getPosition(currentView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        // The sign of this vector tells which way the positions increase. In a reversed layout it
        // is negative, and the item count computed below is negated to match.
        val vectorForEnd: PointF = (layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider)
            .computeScrollVectorForPosition(itemCount - 1) ?: return RecyclerView.NO_POSITION

        // Velocities are scaled down by 0.3 before the distance estimate, which shortens the
        // jumps.
        val deltaJumpX = (0.3f * velocityX).toInt()
        val deltaJumpY = (0.3f * velocityY).toInt()

        var deltaScroll = 0

        if (layoutManager.canScrollHorizontally()) {
            var targetDistance = calculateSnapDistance(
                layoutManager, getHorizontalHelper(layoutManager), deltaJumpX, 0)
            if (vectorForEnd.x < 0) {
                targetDistance = -targetDistance
            }
            deltaScroll = targetDistance
        }
        // When both axes scroll, this vertical result replaces the horizontal one.
        if (layoutManager.canScrollVertically()) {
            var targetDistance = calculateSnapDistance(
                layoutManager, getVerticalHelper(layoutManager), 0, deltaJumpY)
            if (vectorForEnd.y < 0) {
                targetDistance = -targetDistance
            }
            deltaScroll = targetDistance
        }

        // 0 means the fling was too short to move past a whole item.
        if (deltaScroll == 0) {
            return RecyclerView.NO_POSITION
        }

        // Out-of-range targets are clamped to the first or last item
        var targetPos = deltaScroll + currentPosition
        // A backward fling past the start, such as position 1 minus 3, gives -2 and is clamped to
        // 0.
        if (targetPos < 0) {
            targetPos = 0
        }
        if (targetPos >= itemCount) {
            // For example, itemCount 10 and a target of 12 give 9.
            targetPos = itemCount - 1
        }
        return targetPos
    }

    private fun calculateSnapDistance(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper, velocityX: Int, velocityY: Int):
            Int {
        // SnapHelper's estimate of the fling's travel on the x and y axes, in pixels.
        val vals = calculateScrollDistance(velocityX, velocityY)

        // Stays 1f when the children's extent can't be measured
        var distancePerChild = 1f
        val childCount = layoutManager.childCount
        if (childCount != 0) {
            // Looks for the lowest and highest adapter positions among the attached children;
            // views with no position are skipped.
            var minPosition = Int.MAX_VALUE
            var maxPosition = Int.MIN_VALUE
            var minChild: View? = null
            var maxChild: View? = null
            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i) ?: continue
                val childPos = layoutManager.getPosition(child)
                if (childPos == RecyclerView.NO_POSITION) {
                    continue
                }
                if (childPos < minPosition) {
                    minPosition = childPos
                    minChild = child
                }
                if (childPos > maxPosition) {
                    maxPosition = childPos
                    maxChild = child
                }
            }
            if (minChild != null && maxChild != null) {
                // min and max are used because in a reversed layout the lowest position may lie at
                // the far end.
                val start = min(helper.getDecoratedStart(minChild), helper.getDecoratedStart(maxChild))
                val end = max(helper.getDecoratedEnd(minChild), helper.getDecoratedEnd(maxChild))
                val distance = end - start
                if (distance != 0) {
                    // For example, positions 4 to 7 spanning 0 to 800 pixels give 800 / 4 = 200
                    // pixels per item.
                    distancePerChild = distance * 1f / (maxPosition - minPosition + 1)
                }
            }
        }
        if (distancePerChild <= 0) {
            return 0
        }
        // The axis with the larger travel decides, since only one of the velocities passed in is
        // non-zero.
        val distance2 = if (Math.abs(vals[0]) > Math.abs(vals[1])) vals[0] else vals[1]

        val calcDist = distance2 / distancePerChild
        // Rounds toward zero, so a partial item is never counted. For example, 650 / 200 = 3.25
        // gives 3, and -650 / 200 = -3.25 gives -3.
        val roundedDist = (if (distance2 > 0) Math.floor(calcDist.toDouble()) else Math.ceil(
            calcDist.toDouble()
        )).toInt()
        return roundedDist
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val helper = verticalHelper ?: run {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            verticalHelper
        }
        // Not null, because the field was assigned just above when it was empty.
        return helper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val helper = horizontalHelper ?: run {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            horizontalHelper
        }
        return helper!!
    }

    companion object {
        /**
         * Despite the name, this compares each child's start edge with the reference line, not its
         * center.
         */
        private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
            val childCount = layoutManager.childCount
            if (childCount == 0) {
                return null
            }

            // Once the last item is fully visible, snap to the last child
            if (layoutManager is LinearLayoutManager) {
                // At the end of the list, aligning the last start edge could be impossible, so the
                // last attached child is chosen instead.
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                if (last == layoutManager.itemCount - 1) {
                    return layoutManager.getChildAt(layoutManager.childCount - 1)
                }
            }

            var closestChild: View? = null
            // Uses the same reference as calculateDistanceToFinalSnap, so the chosen view ends up
            // with a scroll distance of 0 once it is aligned.
            val center: Int = if (layoutManager.clipToPadding) {
                helper.startAfterPadding
            } else {
                0
            }
            var absClosest = Int.MAX_VALUE

            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i)
                val childCenter = helper.getDecoratedStart(child)
                val absDistance = Math.abs(childCenter - center)
                // A strict comparison, so when two children are equally close, the one at the
                // lower child index wins.
                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closestChild = child
                }
            }
            return closestChild
        }
    }
}
