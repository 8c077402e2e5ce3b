package li.yapp.sdk.features.valvilia.presentation.view

import android.util.Log

/**
 * Writes a debug line under this tag, e.g. TAG.dLog("onCreate()").
 */
internal fun String.dLog(message: String) {
    // The receiver is the tag, and the message goes unchanged to Log.d.
    Log.d(this, message)
}
