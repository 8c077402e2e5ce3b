/*
 * Provides static no-op logging and exception-reporting entry points; @JvmStatic lets Java callers
 * invoke them without the INSTANCE reference.
 */
package li.yapp.sdk.support

import android.content.Context

object YLCrashlytics {
    @JvmStatic
    fun log(message: String) {
        // no-op
    }

    @JvmStatic
    fun sendException(context: Context, e: Exception) {
        // no-op
    }

    @JvmStatic
    fun setLatestConnection(requestUrl: String, response: String) {
        // no-op
    }
}
