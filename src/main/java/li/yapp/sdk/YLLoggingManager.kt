package li.yapp.sdk

import android.content.Context
import android.util.Log

/**
 * Start-up hook for the app's logging, run once from BaseApplication.onCreate on the application
 * scope. The tree holds no logging back end, so it only records that logging has started.
 */
object YLLoggingManager {
    private const val TAG = "YLLoggingManager"

    var isInitialized: Boolean = false
        private set

    fun initialize(context: Context) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        Log.d(TAG, "logging started for ${context.packageName}")
    }
}
