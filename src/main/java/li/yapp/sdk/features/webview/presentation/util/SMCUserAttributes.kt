/*
 * Holds the contact key and string attributes parsed by Gson from page JSON for SFMC.
 */
package li.yapp.sdk.features.webview.presentation.util

import androidx.annotation.Keep

@Keep
data class SMCUserAttributes(
    var subscriberKey: String = "",
    var attributes: Map<String, String> = HashMap()
)
