/*
 * Gives the coupon screen one entry point. Layout reloads and coupon use return Result values from
 * the remote data source. Building a coupon from an entry runs through YLCouponManager on the IO
 * dispatcher.
 */
package li.yapp.sdk.features.coupon.data

import android.annotation.SuppressLint
import android.util.Log
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponManager

/**
 * クーポンのデータを保持するリポジトリ
 */
@SuppressLint("LogNotTimber")
internal class YLCouponRepository(
    private val remoteDataSource: YLCouponRemoteDataSource,
    private val couponManager: YLCouponManager,
) {
    suspend fun reloadData(url: String, params: Map<String, String>): Result<Cacheable<YLCouponJSON>> {
        // runCatching turns any exception from the layout request into Result.failure instead of
        // throwing it.
        return kotlin.runCatching {
            Log.d("YLCouponRepository", "#reloadData params=$params")
            remoteDataSource.requestLayout(url, params)
        }
    }

    suspend fun getCoupon(entry: YLCouponJSON.Entry, now: Date): YLCoupon {
        Log.d("YLCouponRepository", "#getCoupon entry=$entry, now=$now")
        return withContext(Dispatchers.IO) {
            // clear() runs before every build, so each coupon is built by a freshly cleared
            // manager.
            couponManager.clear()
            couponManager.buildCoupon(entry, now)
        }
    }

    suspend fun useCoupon(applicationId: String): Result<Unit> {
        // Not wrapped in runCatching, because the data source already returns a Result and records
        // the failure itself.
        return remoteDataSource.useCoupon(applicationId)
    }
}
