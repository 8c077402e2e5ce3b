/*
 * Keeps the review dialog type, the triggers, the requesting trigger and the test-mode flag in
 * local storage, and separately fetches a ReviewSetting from the CMS. The requesting trigger is
 * stored only as its type and is resolved against the stored trigger list whenever it is read.
 * Nothing here links the remote setting to local storage; a caller must pass it to updateSetting.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.api.ReviewRemoteDataSource
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger

internal class ReviewRepository(
    private val localDatasource: ReviewDataStoreDataSource,
    private val remoteDataSource: ReviewRemoteDataSource
) {

    /**
     * ダイアログ種別取得
     */
    suspend fun dialogType(): ReviewDialogType = localDatasource.dialogType()

    /**
     * テスト用ダイアログ表示済かどうか
     */
    suspend fun isShownTestModeDialog(): Boolean = localDatasource.shownTestModeDialog()

    /**
     * リクエスト中のトリガー取得
     */
    suspend fun requestingReviewTrigger(): ReviewTrigger {
        // The stored type is read again for each trigger compared; a type matching no stored
        // trigger yields ReviewTrigger.Nothing.
        return triggers().firstOrNull { it.type == localDatasource.requestingReviewTriggerType() }
            ?: ReviewTrigger.Nothing
    }

    /**
     * ダイアログ種別更新
     */
    suspend fun updateDialogType(type: ReviewDialogType) {
        localDatasource.updateDialogType(type)
    }

    /**
     * リクエスト中のトリガーを消す
     */
    suspend fun clearRequestingReviewTrigger() {
        localDatasource.updateRequestingReviewTrigger(ReviewTrigger.Type.NOTHING)
    }

    /**
     * リクエスト中のトリガーを更新
     */
    suspend fun updateRequestingReviewTrigger(value: ReviewTrigger) {
        localDatasource.updateRequestingReviewTrigger(value.type)
    }

    /**
     * テスト用ダイアログ表示済かどうか更新
     */
    suspend fun updateShownTestModeDialog(value: Boolean) {
        localDatasource.updateShownTestModeDialog(value)
    }

    /**
     * トリガー取得
     */
    suspend fun triggers() = localDatasource.triggers()

    /**
     * 設定取得
     */
    suspend fun setting() = ReviewSetting(dialogType(), triggers())

    /**
     * トリガー更新
     */
    suspend fun updateTrigger(value: ReviewTrigger) {
        // Each stored trigger of the same type is replaced, keeping list order; if none has that
        // type, the list is written back unchanged and value is not added.
        val triggers = triggers().map {
            if (it.type == value.type) {
                value
            } else {
                it
            }
        }
        updateTriggers(triggers)
    }

    /**
     * 設定更新
     */
    suspend fun updateSetting(value: ReviewSetting) {
        // Stored settings are deleted first so only value's dialog type and triggers remain; the
        // writes are separate calls, so an exception after deletion leaves settings partly
        // written.
        localDatasource.deleteReviewSetting()
        updateDialogType(value.dialogType)
        updateTriggers(value.triggers)
    }

    /**
     * トリガー更新
     */
    suspend fun updateTriggers(values: List<ReviewTrigger>) {
        localDatasource.updateTriggerType(values)
    }

    /**
     * CMSレビュー設定取得
     */
    suspend fun cmsReviewSetting(): ReviewSetting {
        return remoteDataSource.cmsReviewSetting()
    }
}
