/*
 * Checks the build sku against one fixed code, and finishes an activity together with the
 * activities below it that share its affinity.
 */
package li.yapp.sdk.misc

import android.app.Activity
import android.content.Context
import li.yapp.sdk.R

object YLPolaSale {
    fun isPolaSale(context: Context): Boolean {
        return context.getString(R.string.sku) == "6587637B"
    }

    fun onAppBackground(activity: Activity) {
        activity.finishAffinity()
    }
}
