/*
 * Posts the current member id to the service and wraps the response or any thrown exception in a
 * Result.
 */
package li.yapp.sdk.core.data.api

import li.yapp.sdk.model.api.YLService

class MemberIdSyncRemoteDataSource(
    private val service: YLService
) {
    suspend fun syncMemberId(
        currentMemberId: String
    ): Result<SDKMemberIdJSON> {
        // 空文字の場合、nullを送る
        val id = currentMemberId.ifEmpty { null }

        return try {
            Result.success(
                service.syncMemberId(
                    MemberIdRequestBody(currentMemberId = id)
                )
            )
        } catch (e: Exception) {
            // Any Exception becomes a returned failure instead of reaching the caller.
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
