/*
 * Wraps the coupon network calls of YLService. Layout requests are passed through in cacheable
 * form. Coupon use turns any thrown exception into a failed Result after reporting it to New
 * Relic.
 */
package li.yapp.sdk.features.coupon.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.model.api.YLService
import retrofit2.HttpException

/**
 * coupons API を使用するクラス
 */
internal class YLCouponRemoteDataSource(private val service: YLService) {
    suspend fun requestLayout(url: String, params: Map<String, String>): Cacheable<YLCouponJSON> {
        return service.requestCouponLayout(url, params).cacheableData()
    }

    suspend fun useCoupon(applicationId: String): Result<Unit> {
        return try {
            service.useCoupon(applicationId)
            // Any normal return from the service counts as success, and the response value is
            // never examined.
            Result.success(Unit)
        } catch (error: Exception) {
            // Reads the error body of an HTTP failure
            val errorResponse =
                    if (error is HttpException) {
                        error.response()?.errorBody()?.string()
                    } else {
                        null
                    }
            // Custom attributes for the report are a fixed error number plus the application id,
            // so the report can be matched to the request.
            val customDataHashMap = hashMapOf(
                    "errorNo" to "202311-153",
                    "data" to applicationId,
            )
            NewRelic.recordHandledException(
                    error,
                    customDataHashMap as Map<String, Any>
            )
            // The exception is returned rather than rethrown, so callers see the failure only
            // through the Result.
            Result.failure(error)
        }
    }
}
