/*
 * Passes subscription, one-time purchase and restore requests straight to the billing client, and
 * decides whether a launch URI tied to a billing product should fall back to its default because
 * nothing was bought. Preview builds and URIs with no matching product return false before the
 * client is asked.
 */
package li.yapp.sdk.core.domain.usecase

import android.app.Activity
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.support.BillingClientMapper

class BillingUseCase(
    private val billingClient: BillingClientMapper,
    private val appLaunchInfoRepository: AppLaunchInfoRepository
) {
    suspend fun subscribe(
        billingProductId: String,
        activity: Activity
    ): Result<BillingClientMapper.BillingPurchaseResult> {
        return billingClient.subscribe(billingProductId, activity)
    }

    suspend fun buy(
        billingProductId: String,
        activity: Activity
    ): Result<BillingClientMapper.BillingPurchaseResult> {
        return billingClient.buy(billingProductId, activity)
    }

    suspend fun restore(billingProductId: String): Result<BillingClientMapper.BillingPurchaseResult> {
        return billingClient.restore(billingProductId)
    }

    suspend fun needsDefaultResetIfNotPurchased(launchUri: String): Result<Boolean> {
        val application = BaseApplication.application
        if (application?.isPreview == true) return Result.success(false)

        val info = appLaunchInfoRepository.getAppLaunchInfoList()
        if (info.any { it.billingProductId.isNotEmpty() && it.launchUri.contains(launchUri) }.not()) {
            return Result.success(false)
        }

        // The purchase answer is inverted, so true means not purchased, and a failure from the
        // client passes through unchanged.
        return billingClient.isPurchase(info).map { it.not() }
    }
}
