/*
 * Requests auth contents from YLService and wraps either the answer or any Exception thrown in a
 * Result, so failures reach callers as values.
 */
package li.yapp.sdk.features.auth.data

import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.model.api.YLService

class YLAuthRemoteDataSource(val service: YLService) {
    suspend fun requestContent(bodyRequest: Map<String, String>): Result<YLAuthJSON> {
        return try {
            Result.success(service.requestAuthContents(bodyRequest))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        private val TAG = YLAuthRemoteDataSource::class.simpleName
    }
}
