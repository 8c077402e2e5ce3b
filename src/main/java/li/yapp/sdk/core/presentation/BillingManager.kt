package li.yapp.sdk.core.presentation

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.domain.usecase.BillingUseCase
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.support.BillingClientMapper.BillingClientResultType
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.di.MainDispatcher
import li.yapp.sdk.support.YLAppsFlyer
import com.android.billingclient.api.ProductDetails

class BillingManager(
    private val billingUseCase: BillingUseCase,
    private val appLaunchInfoRepository: AppLaunchInfoRepository,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) {

    suspend fun doInAppPurchase(
        activity: Activity,
        productId: String,
    ) {
        return withContext(defaultDispatcher) {
            val appLaunchInfoList = appLaunchInfoRepository.getAppLaunchInfoList()
            // With no launch info there is nowhere to redirect after purchase, so the purchase is
            // never started and no dialog is shown.
            if (appLaunchInfoList.isEmpty()) {
                return@withContext
            }

            billingUseCase.buy(
                productId = productId,
                activity = activity,
            ).onSuccess { purchaseResult ->
                val billingClientErrorCode = purchaseResult.result

                when (billingClientErrorCode) {
                    BillingClientResultType.OK -> {
                        purchaseResult.productDetails?.let { list ->
                            sendPurchaseEvent(activity, productId, list)
                        }
                        // 購入時には直接lunch_uriに遷移する
                        YLRouter.redirectToFakeEntry(activity, appLaunchInfoList[0].launchUri)
                    }

                    // Already owned or acknowledged items still unlock content, but no purchase
                    // event is sent, so each sale is counted once.
                    BillingClientResultType.ITEM_ALREADY_OWNED,
                    BillingClientResultType.ITEM_ACKNOWLEDGE,
                    -> {
                        YLRouter.redirectToFakeEntry(activity, appLaunchInfoList[0].launchUri)
                    }

                    else -> {
                        // Dialogs must be shown on the main thread, while this block runs on
                        // defaultDispatcher.
                        withContext(mainDispatcher) {
                            activity.showConfirmMessageDialog(
                                R.string.in_app_billing_not_purchase_dialog_title,
                                R.string.in_app_billing_not_purchase_dialog_body
                            )
                        }
                    }
                }
            }.onFailure {
                // Any failure from buy, such as an exception, shows the same dialog as a non-OK
                // result.
                withContext(mainDispatcher) {
                    activity.showConfirmMessageDialog(
                        R.string.in_app_billing_not_purchase_dialog_title,
                        R.string.in_app_billing_not_purchase_dialog_body
                    )
                }
            }
        }
    }

    suspend fun doRestore(
        activity: Activity,
        productId: String,
        redirectConfig: YLRedirectConfig,
    ) {
        return withContext(defaultDispatcher) {
            // Stays empty when no entry with a non-empty launchUri matches productId, which
            // triggers the early return below.
            var launchuri = ""

            // 対象商品のlaunchur
            val appLaunchInfoList = appLaunchInfoRepository.getAppLaunchInfoList()
            for (appLaunchInfo in appLaunchInfoList) {
                // Only the billingProductId side is lowercased, so a productId passed with
                // uppercase letters never matches and the caller gets the "not buy content"
                // dialog.
                if (appLaunchInfo.launchUri.isNotEmpty() == true &&
                    productId == appLaunchInfo.billingProductId.lowercase()
                ) {
                    // The first matching entry wins; later duplicates for the same product are
                    // ignored.
                    launchuri = appLaunchInfo.launchUri
                    break
                }
            }

            if (launchuri.isEmpty()) {
                // Dialogs must be shown on the main thread; the lookup above runs on
                // defaultDispatcher.
                withContext(mainDispatcher) {
                    activity.showConfirmMessageDialog(
                        R.string.in_app_billing_not_buy_content_dialog_title,
                        R.string.in_app_billing_not_buy_content_dialog_body
                    )
                }
                return@withContext
            }

            val purchaseResult = billingUseCase.restore(
                productId = productId,
            ).getOrNull()

            // In preview the restore result is ignored and the completion dialog is always shown,
            // so restore can be tried without a real purchase.
            if ((activity.application as BaseApplication).isPreview) {
                withContext(mainDispatcher) {
                    activity.showConfirmMessageDialog(
                        R.string.in_app_billing_restore_complete_dialog_title,
                        R.string.in_app_billing_restore_complete_dialog_body,
                        onPositive = UrlRedirectAction(redirectConfig, launchuri),
                    )
                }
            } else {
                // A failed restore makes purchaseResult null, which falls through to the else
                // branch and the "not purchase" dialog.
                val billingClientErrorCode = purchaseResult?.result

                when (billingClientErrorCode) {
                    BillingClientResultType.OK -> {
                        purchaseResult?.productDetails?.let { list ->
                            sendPurchaseEvent(activity, productId, list)
                        }

                        withContext(mainDispatcher) {
                            activity.showConfirmMessageDialog(
                                R.string.in_app_billing_restore_complete_dialog_title,
                                R.string.in_app_billing_restore_complete_dialog_body,
                                onPositive = UrlRedirectAction(redirectConfig, launchuri)
                            )
                        }
                    }

                    // Owned or acknowledged items count as restored; no purchase event is sent for
                    // them.
                    BillingClientResultType.ITEM_ALREADY_OWNED,
                    BillingClientResultType.ITEM_ACKNOWLEDGE,
                    -> {
                        withContext(mainDispatcher) {
                            activity.showConfirmMessageDialog(
                                R.string.in_app_billing_restore_complete_dialog_title,
                                R.string.in_app_billing_restore_complete_dialog_body,
                                onPositive = UrlRedirectAction(redirectConfig, launchuri)
                            )
                        }
                    }

                    else -> {
                        withContext(mainDispatcher) {
                            activity.showConfirmMessageDialog(
                                R.string.in_app_billing_not_purchase_dialog_title,
                                R.string.in_app_billing_not_purchase_dialog_body
                            )
                        }
                    }
                }
            }
        }
    }

    suspend fun doSubscribe(
        activity: Activity,
        productId: String,
        redirectConfig: YLRedirectConfig,
    ) {
        return withContext(defaultDispatcher) {
            // Stays empty when no entry with a non-empty launchUri matches productId, which
            // triggers the early return below.
            var launchuri = ""

            // 対象商品のlaunchur
            val appLaunchInfoList = appLaunchInfoRepository.getAppLaunchInfoList()
            for (appLaunchInfo in appLaunchInfoList) {
                // Only the billingProductId side is lowercased, so a productId passed with
                // uppercase letters never matches and the caller gets the "not buy content"
                // dialog.
                if (appLaunchInfo.launchUri.isNotEmpty() == true &&
                    productId == appLaunchInfo.billingProductId.lowercase()
                ) {
                    // The first matching entry wins; later duplicates for the same product are
                    // ignored.
                    launchuri = appLaunchInfo.launchUri
                    break
                }
            }

            if (launchuri.isEmpty()) {
                withContext(mainDispatcher) {
                    activity.showConfirmMessageDialog(
                        R.string.in_app_billing_not_buy_content_dialog_title,
                        R.string.in_app_billing_not_buy_content_dialog_body
                    )
                }
                return@withContext
            }

            val purchaseResult = billingUseCase.subscribe(
                productId = productId,
                activity = activity,
            ).getOrNull()

            // In preview the subscribe result is ignored and the completion dialog is always
            // shown.
            if ((activity.application as BaseApplication).isPreview) {
                withContext(mainDispatcher) {
                    activity.showConfirmMessageDialog(
                        R.string.in_app_billing_subscribe_complete_dialog_title,
                        R.string.in_app_billing_subscribe_complete_dialog_body,
                        onPositive = FakeEntryUrlRedirectAction(redirectConfig, launchuri)
                    )
                }
            } else {
                // A failed subscribe makes purchaseResult null, which falls through to the else
                // branch and the "not purchase" dialog.
                val billingClientErrorCode = purchaseResult?.result

                when (billingClientErrorCode) {
                    BillingClientResultType.OK -> {
                        purchaseResult?.productDetails?.let { list ->
                            sendPurchaseEvent(activity, productId, list)
                        }

                        withContext(mainDispatcher) {
                            activity.showConfirmMessageDialog(
                                R.string.in_app_billing_subscribe_complete_dialog_title,
                                R.string.in_app_billing_subscribe_complete_dialog_body,
                                onPositive = FakeEntryUrlRedirectAction(redirectConfig, launchuri)
                            )
                        }
                    }

                    // Owned or acknowledged subscriptions count as subscribed; no purchase event
                    // is sent for them.
                    BillingClientResultType.ITEM_ALREADY_OWNED,
                    BillingClientResultType.ITEM_ACKNOWLEDGE,
                    -> {
                        withContext(mainDispatcher) {
                            activity.showConfirmMessageDialog(
                                R.string.in_app_billing_subscribe_complete_dialog_title,
                                R.string.in_app_billing_subscribe_complete_dialog_body,
                                onPositive = FakeEntryUrlRedirectAction(redirectConfig, launchuri)
                            )
                        }
                    }

                    else -> {
                        withContext(mainDispatcher) {
                            activity.showConfirmMessageDialog(
                                R.string.in_app_billing_not_purchase_dialog_title,
                                R.string.in_app_billing_not_purchase_dialog_body
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 未購入の場合にデフォルトにリセットするかどうかを返します.
     */
    suspend fun needsDefaultResetIfNotPurchased(productId: String): Result<Boolean> {
        return billingUseCase.needsDefaultResetIfNotPurchased(productId)
    }

    // 各商品の価格を取得し、取得できたものだけ購入イベントを送信する
    private fun sendPurchaseEvent(context: Context, productId: String, productDetailsList: List<ProductDetails>) {
        for (productDetails in productDetailsList) {
            val offerPrice = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
            // Subscription-phase price wins over the one-time offer price; only the first offer
            // and first phase are read, and a null at any step falls back to offerPrice.
            val phasePrice = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            val price = phasePrice ?: offerPrice
            if (price != null) {
                // The currency is fixed to JPY whatever the product's own currency is; products
                // with no price send nothing.
                YLAppsFlyer.sendPurchaseEvent(context, price, productId, "JPY", productDetails.description)
            }
        }
    }

    companion object {
        private const val TAG = "BillingManager"
    }
}
