/*
 * Builds a callback for a logout result: success restarts the app, and failure shows a logout
 * error confirmation dialog, both using the captured context.
 */
package li.yapp.sdk.config

import android.content.Context
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmMessageDialog

internal fun logoutResultHandler(context: Context): (Boolean) -> Unit =
    { result: Boolean ->
        if (result) {
            YLRouter.restartApp(context)
        } else {
            context.showConfirmMessageDialog(R.string.auth_title_logout_error, R.string.auth_message_logout_error)
        }
    }
