/*
 * Classifies URIs by host: either listed domain or any subdomain of one counts, and isApi also
 * needs a first path segment of asset or api.
 */
package li.yapp.sdk.core.extension

import android.net.Uri

val Uri.isYappli: Boolean
    get() {
        val host = this.host ?: return false
        return host == "mobile-platform.example" || host.endsWith(".mobile-platform.example") ||
                host == "hosted-pages.example" || host.endsWith(".hosted-pages.example")
    }

val Uri.isApi: Boolean
    get() = isYappli &&
            pathSegments.isNotEmpty() &&
            (pathSegments[0] == "asset" || pathSegments[0] == "api")
