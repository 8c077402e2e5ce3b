/*
 * Retrofit API that POSTs a YLAnalyticsRequest body to the base URL's root.
 */
package li.yapp.sdk.model.api

import retrofit2.http.Body
import retrofit2.http.POST

import li.yapp.sdk.model.gson.YLAnalyticsRequest

interface YLAnalyticsService {

    @POST("/")
    suspend fun sendTrankingInfo(
        @Body
        request: YLAnalyticsRequest
    )

}
