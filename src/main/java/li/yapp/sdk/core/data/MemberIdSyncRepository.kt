/*
 * Syncs the locally stored external member ID with the server by sending the current value. The
 * local value is overwritten only when the server reports that a sync is needed.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource

class MemberIdSyncRepository(
    private val remoteDataSource: MemberIdSyncRemoteDataSource,
    private val defaultManager: YLDefaultManager
) {
    /**
     * 外部ID(memberId)を同期し、サーバー側と差異があればデフォルトマネージャの値を更新する。
     */
    suspend fun updateMemberId() {

        val currentMemberId = defaultManager.externalMemberId

        // A failed call or an empty result returns early and leaves the local ID unchanged.
        val syncMemberIdResponse = remoteDataSource.syncMemberId(currentMemberId).getOrNull() ?: return
        if (syncMemberIdResponse.isSyncNeeded) {
            // A null member ID from the server is stored as an empty string.
            defaultManager.externalMemberId = (syncMemberIdResponse.memberId ?: "")
        }
    }
}
