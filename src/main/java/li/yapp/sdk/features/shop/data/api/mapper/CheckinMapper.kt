package li.yapp.sdk.features.shop.data.api.mapper

import li.yapp.sdk.features.shop.data.api.GPSCheckinJSON
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import javax.inject.Inject

/**
 * チェックインの応答をお店の一覧に変換する
 */
class CheckinMapper @Inject constructor() {
    /**
     * entry 1件が1店舗。summary を住所、最初のリンクを完了後の遷移先とする
     */
    fun mapToEntity(json: GPSCheckinJSON): List<CheckinShopData> =
        json.feed.entry.map { entry ->
            CheckinShopData(
                id = entry.id,
                title = entry.title,
                address = entry.summary,
                transitionUrl = entry.urlLink,
                analytics = CheckinShopData.AnalyticsEvent(
                    entry.analytics.category,
                    entry.analytics.action,
                    entry.analytics.label
                )
            )
        }
}
