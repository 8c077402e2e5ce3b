/*
 * Calls the coupon endpoints of YLService and returns their outcome as a Result. Each failure is
 * reported to NewRelic as a handled exception, tagged with an error number and the tab id, and is
 * then returned to the caller.
 */
package li.yapp.sdk.features.coupon.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.model.api.YLService
import retrofit2.HttpException

class YLCouponDetailRemoteDataSource(
    private val service: YLService
) {

    /**
     * runCatching turns any Throwable into a failure. onFailure records it and returns the same
     * Result unchanged.
     */
    suspend fun requestLayout(tabId: String, headers: Map<String, String>): Result<Cacheable<YLCouponDetailJSON>> = runCatching {
        service.requestCouponDetailLayout(tabId, headers).cacheableData()
    }.onFailure { error ->
        NewRelic.recordHandledException(
            error,
            mapOf("errorNo" to "202311-151", "data" to tabId)
        )
    }

    /**
     * Only an Exception is caught here. On success the response body is discarded and Unit is
     * returned.
     */
    suspend fun useCoupon(tabId: String): Result<Unit> = try {
        service.useCoupon(tabId).successBodyOrThrow()
        Result.success(Unit)
    } catch (error: Exception) {
        (error as? HttpException)?.response()?.errorBody()?.string()
        NewRelic.recordHandledException(
            error,
            mapOf("errorNo" to "202311-152", "data" to tabId)
        )
        Result.failure(error)
    }

    companion object

}
