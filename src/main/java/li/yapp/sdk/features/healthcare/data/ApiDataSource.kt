/*
 * Requests the healthcare layout for a layout id by passing the call straight to YLService, which
 * returns it already parsed as HealthData.
 */
package li.yapp.sdk.features.healthcare.data

import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.model.api.YLService

class ApiDataSource(
    private val service: YLService
) {
    /**
     * HealthCareのレイアウトの取得
     */
    suspend fun requestHealthCareLayout(
        layoutId: String,
    ): HealthData = service.requestHealthLayout(layoutId)

}
