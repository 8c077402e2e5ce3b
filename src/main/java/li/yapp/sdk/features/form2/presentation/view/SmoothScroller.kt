/*
 * Scrolls the fragment's list to a target at half the default speed, aligning the item with the
 * list's top, and runs the callback 100 ms after stopping, but only if the list still exists.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothScroller(
    private val fragment: Form2InputPageFragment,
    private val callback: () -> Unit,
    context: Context
) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return super.calculateSpeedPerPixel(displayMetrics) * 2
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun onStop() {
        super.onStop()
        fragment.recyclerView?.postDelayed({
            callback.invoke()
        }, 100)
    }
}
