/*
 * Activity helpers: one branches on the current window width in dp, the other returns the
 * android.R.id.content root.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.ViewGroup
import androidx.window.layout.WindowMetricsCalculator

fun Activity.executeWithWindowSize(
    onNormalScreen: () -> Unit = {},
    onLargeScreen: () -> Unit = {}
) {
    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
    // For example, 1080 px at density 2.625 is about 411 dp, which takes the normal branch.
    val width =
        windowMetrics.bounds.width().toFloat() / this.resources.displayMetrics.density

    // width in dp; 600dp or wider is treated as a large screen
    if (width < 600) {
        onNormalScreen()
    } else {
        onLargeScreen()
    }
}

val Activity.androidContentView: ViewGroup
    get() {
        val view = findViewById<ViewGroup>(android.R.id.content)
            ?: error("$this is unexpected state.")
        return view
    }
