package li.yapp.sdk.core.data.api

import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.model.api.YLService

/**
 * アプリ評価ダイアログ設定
 */
internal class ReviewRemoteDataSource(
    private val service: YLService
) {
    /**
     * YappliDataHub(CMS)の「アプリ評価設定」から設定を取得する
     */
    suspend fun cmsReviewSetting(): ReviewSetting {
        // 1. APIからJSONを取得
        val reviewSettingJSON = service.reviewSetting()

        // 2. JSONをエンティティ(内部モデル)に変換する
        return ReviewSettingMapper.mapFromReviewSettingJson(reviewSettingJSON)
    }
}
