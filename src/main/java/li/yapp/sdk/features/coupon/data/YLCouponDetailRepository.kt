/*
 * Sits between callers and the coupon data sources. getCoupon checks a feed and hands it to
 * YLCouponManager on the IO dispatcher. reloadData and useCoupon pass straight through to
 * YLCouponDetailRemoteDataSource, which already wraps failures in Result.
 */
package li.yapp.sdk.features.coupon.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponManager

class YLCouponDetailRepository(
    private val remoteDataSource: YLCouponDetailRemoteDataSource,
    private val couponManager: YLCouponManager
) {

    suspend fun getCoupon(coupon: YLCouponDetailJSON.Feed): Result<YLCoupon> = withContext(Dispatchers.IO) {
        val couponId = coupon.id
        val updatedDate = coupon.updated
        // An empty id or a null updated date returns a failure without calling couponManager. A
        // non-null updated date is passed on to buildCoupon.
        if (couponId.isEmpty() || updatedDate == null) {
            Result.failure(NullPointerException("feed.id または feed.updated が null"))
        } else {
            couponManager.buildCoupon(coupon, updatedDate)
        }
    }

    suspend fun reloadData(tabId: String, headers: Map<String, String>): Result<Cacheable<YLCouponDetailJSON>> =
        remoteDataSource.requestLayout(tabId, headers)

    suspend fun useCoupon(tabId: String): Result<Unit> = remoteDataSource.useCoupon(tabId)

    companion object

}
