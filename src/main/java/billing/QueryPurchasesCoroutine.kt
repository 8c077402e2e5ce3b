/*
 * Reads the user's in-app and subscription purchases from the billing client as a map keyed by
 * product type, for use from coroutines. Both queries run in async children of one coroutineScope,
 * so the function returns only after both finish.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.core.extension.filterNotNullValues
import li.yapp.sdk.core.support.BillingClientMapper

// Queries in-app and subscription purchases in parallel; failed or unsupported queries are left out
internal suspend fun BillingClientMapper.queryPurchases(): Map<String, PurchasesResult> = coroutineScope {
    // Both queries start before either await, so they can overlap.
    val inAppPurchasesDeferred = async {
        try {
            val response = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            )
            response
        }
        catch(error: IllegalStateException) {
            null
        }
    }
    val subsPurchasesDeferred = async {
        // Unsupported subscriptions skip the query entirely.
        when(areSubscriptionsSupported()) {
            false -> null
            true -> try {
                val response = billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                )
                response
            }
            catch(error: IllegalStateException) {
                null
            }
        }
    }
    val purchases = mapOf(
        BillingClient.ProductType.INAPP to inAppPurchasesDeferred.await(),
        BillingClient.ProductType.SUBS to subsPurchasesDeferred.await()
    )
    purchases.filterNotNullValues()
}
