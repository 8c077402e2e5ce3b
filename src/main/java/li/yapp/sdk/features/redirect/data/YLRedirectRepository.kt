/*
 * Turns any exception from the remote lookup into a failed Result instead of letting it escape.
 */
package li.yapp.sdk.features.redirect.data

internal class YLRedirectRepository(private val dataSource: YLRedirectRemoteDataSource) {
    suspend fun requestRedirectLocation(url: String): Result<String> = runCatching {
        dataSource.requestRedirectLocation(url)
    }
}
