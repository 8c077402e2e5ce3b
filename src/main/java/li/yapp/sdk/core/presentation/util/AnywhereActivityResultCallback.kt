/*
 * Result handler the launcher creates reflectively, so it needs a no-argument constructor.
 */
package li.yapp.sdk.core.presentation.util

import android.app.Activity
import androidx.activity.result.ActivityResult

interface AnywhereActivityResultCallback {

    fun onActivityResult(activity: Activity, result: ActivityResult)
}
