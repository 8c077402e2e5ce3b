/*
 * Finds a redirect target by requesting the URL and reading the raw response. Only an HTTP 302
 * with a non-empty location header gives a value; any other code, or a missing or empty header,
 * throws.
 */
package li.yapp.sdk.features.redirect.data

import java.net.HttpURLConnection
import li.yapp.sdk.model.api.YLService

internal class YLRedirectRemoteDataSource(private val service: YLService) {
    suspend fun requestRedirectLocation(url: String): String {
        val response = service.requestRedirectLocation(url)
        return response.raw().let {
            when (it.code) {
                HttpURLConnection.HTTP_MOVED_TEMP -> it.headers["location"]
                else -> null
            }
        }?.takeIf { it.isNotEmpty() } ?: throw Throwable("failed to get redirect location")
    }
}
