package li.yapp.sdk.model.api

import ft.a_2
import ft.o_2

import li.yapp.sdk.model.gson.YLAnalyticsRequest

interface YLAnalyticsService {

    /**
     * Each request is posted to the root path of the analytics base URL.
     */
    @o_2("/")
    suspend fun sendTrankingInfo(
        @a_2
        request: YLAnalyticsRequest
    )

}
