/*
 * Reports display and content-area sizes in pixels, read from DisplayMetrics. Methods that take a
 * nullable Activity fall back to the system Resources when it is null, which gives whole-device
 * metrics. getContentSize prefers the window's visible frame and subtracts the status bar height
 * only when that frame is empty.
 */
package li.yapp.sdk.core.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect

/**
 * Window and display sizes, in pixels.
 */
object YLWindowUtil {

    @JvmStatic
    fun getWindowDisplay(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getApplicationDisplayWidth(context: Context): Int = getWindowDisplay(context).x

    @JvmStatic
    fun getApplicationDisplayHeight(context: Context): Int = getWindowDisplay(context).y

    @JvmStatic
    fun getDisplayWidth(activity: Activity?): Int =
        activity?.let { getWindowDisplay(it).x } ?: Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getDisplayHeight(activity: Activity?): Int =
        activity?.let { getWindowDisplay(it).y } ?: Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getDensity(activity: Activity?): Float =
        (activity?.resources ?: Resources.getSystem()).displayMetrics.density

    /**
     * The size of the area the app's content can use: the display without the status bar.
     */
    @JvmStatic
    fun getContentSize(activity: Activity?): Point {
        if (activity == null) {
            val metrics = Resources.getSystem().displayMetrics
            return Point(metrics.widthPixels, metrics.heightPixels)
        }
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The visible frame can be zero-sized before the window is laid out, so the display size
        // minus the status bar is used instead. For example, a 1080x2340 display with a 63 px
        // status bar gives 1080x2277.
        if (rect.width() > 0 && rect.height() > 0) {
            return Point(rect.width(), rect.height())
        }
        val display = getWindowDisplay(activity)
        return Point(display.x, display.y - statusBarHeight(activity.resources))
    }

    @JvmStatic
    fun statusBarHeight(resources: Resources): Int {
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the height becomes 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
