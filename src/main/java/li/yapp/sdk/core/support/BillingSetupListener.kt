/*
 * Bridges the billing client's setup callback to a suspended coroutine: the coroutine resumes with
 * true when setup reports OK and with false for any other response code.
 */
package li.yapp.sdk.core.support

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingClientStateListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BillingSetupListener(
    private val continuation: Continuation<Boolean>,
) : BillingClientStateListener {

    /**
     * Resuming a Continuation a second time throws, so this callback must fire only once per
     * listener.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        result.toString()

        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                continuation.resume(true)
            }
            else -> {
                continuation.resume(false)
            }
        }
    }

    /**
     * A disconnect is not passed on to the continuation.
     */
    override fun onBillingServiceDisconnected() {

    }
}
