package li.yapp.sdk.core.util

import android.content.Context

/**
 * Lengths in the server's layout settings are iOS points, laid out for a screen 375 points wide.
 */
object YLIOSCompatibility {
    private const val IOS_SCREEN_WIDTH_POINTS = 375f

    /**
     * Pixels of this screen per iOS point, so that a length fills the same share of the width;
     * 1 when there is no context.
     */
    fun widthRatio(context: Context?): Float {
        val widthPixels = context?.resources?.displayMetrics?.widthPixels ?: return 1f
        // For example, a screen 1080 pixels wide gives 1080 / 375 = 2.88 pixels per point.
        return widthPixels / IOS_SCREEN_WIDTH_POINTS
    }
}
