/*
 * Bridges the acknowledgement callback for a purchase to a suspended coroutine. On an OK response,
 * the coroutine resumes with an OK BillingPurchaseResult that carries the purchases and product
 * details given at construction. Any other response code resumes it with a BillingClientException
 * built from the caller's message.
 */
package li.yapp.sdk.core.support

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class PurchaseQueryListener(
    private val continuation: Continuation<BillingClientMapper.BillingPurchaseResult>,
    private val purchases: List<Purchase>,
    private val items: List<ProductDetails>,
    private val message: String,
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                continuation.resume(BillingClientMapper.BillingPurchaseResult(BillingClientMapper.BillingClientResultType.OK, purchases, items))
            }
            else -> {
                // The exception carries only the message supplied by the caller, not the billing
                // response code.
                continuation.resumeWithException(BillingClientMapper.BillingClientException(message))
            }
        }
    }
}
