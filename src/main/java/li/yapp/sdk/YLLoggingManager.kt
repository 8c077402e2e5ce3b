package li.yapp.sdk

import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets up the app's logging once at start: debug output only in debuggable builds.
 */
object YLLoggingManager {
    private const val TAG = "YLLoggingManager"

    /**
     * Written on an IO thread by initialize and read from any thread.
     */
    @Volatile
    var isDebugLoggingEnabled: Boolean = false
        private set

    suspend fun initialize(application: Application) = withContext(Dispatchers.IO) {
        // Only the debuggable bit of the flags counts; any other flag leaves logging off.
        isDebugLoggingEnabled = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebugLoggingEnabled) {
            Log.d(TAG, "debug logging enabled for ${application.packageName}")
        }
    }
}
