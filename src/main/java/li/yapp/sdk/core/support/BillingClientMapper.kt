/*
 * Wraps the Play Billing client as suspend functions that return Result: each public call connects
 * first, reads the verified purchases, then buys, restores or checks ownership. The client reports
 * purchase-flow results to this object as its listener, and purchaseContinuation carries them back
 * to the suspended purchase call, so one flow waits at a time. Errors thrown inside runCatching,
 * such as a failed connection or an unverified purchase, come back as a failed Result.
 */
package li.yapp.sdk.core.support

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import billing.queryPurchases
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.AppLaunchInfo

/**
 * Google Play Billing for the app's in-app products and subscriptions: buying, restoring, and the
 * licence check (whether a product of the app's launch settings is bought). Only purchases whose
 * signature verifies against the app's public key count.
 */
class BillingClientMapper internal constructor(
    private val context: Context,
    private val billingClientSecurity: BillingClientSecurity,
) : PurchasesUpdatedListener {

    /**
     * ITEM_ACKNOWLEDGE and NOT_PURCHASED never come from a Play response code; only restore sets
     * them.
     */
    enum class BillingClientResultType {
        OK,
        USER_CANCELED,
        ITEM_ALREADY_OWNED,
        ITEM_ACKNOWLEDGE,
        ITEM_UNAVAILABLE,
        NOT_PURCHASED,
        SERVICE_UNAVAILABLE,
        BILLING_UNAVAILABLE,
        DEVELOPER_ERROR,
        ERROR;

        companion object {
            /**
             * SERVICE_DISCONNECTED folds into SERVICE_UNAVAILABLE; any code not listed here
             * becomes ERROR.
             */
            fun from(responseCode: Int): BillingClientResultType = when (responseCode) {
                BillingClient.BillingResponseCode.OK -> OK
                BillingClient.BillingResponseCode.USER_CANCELED -> USER_CANCELED
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> ITEM_ALREADY_OWNED
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> ITEM_UNAVAILABLE
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> SERVICE_UNAVAILABLE
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> BILLING_UNAVAILABLE
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> DEVELOPER_ERROR
                else -> ERROR
            }
        }
    }

    /**
     * productDetails is set only by acknowledge: the bought product's details on purchase, an
     * empty list on restore, null in every other result.
     */
    data class BillingPurchaseResult(
        val result: BillingClientResultType,
        val purchases: List<Purchase> = emptyList(),
        val productDetails: List<ProductDetails>? = null,
    )

    class BillingClientException(message: String) : Exception(message)

    /**
     * Pending purchases are enabled for one-time products; this object receives the purchase-flow
     * results as the listener.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** The purchase flow that is waiting for Play's answer. */
    private var purchaseContinuation: Continuation<Pair<BillingResult, List<Purchase>?>>? = null

    /**
     * Results arriving with no flow waiting are dropped. The field is cleared before resuming so
     * the same continuation is never resumed twice.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val continuation = purchaseContinuation ?: return
        purchaseContinuation = null
        continuation.resume(result to purchases)
    }

    fun areSubscriptionsSupported(): Boolean =
        billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode ==
            BillingClient.BillingResponseCode.OK

    /**
     * Connects to Play; false when the service cannot be reached (in time).
     */
    private suspend fun connect(): Boolean {
        // A ready client skips the handshake. Otherwise the setup result is awaited for up to 10
        // seconds; a timeout yields null, read as false.
        if (billingClient.isReady) return true
        return withTimeoutOrNull(CONNECT_TIMEOUT_MILLIS) {
            suspendCoroutine { continuation -> billingClient.startConnection(BillingSetupListener(continuation)) }
        } ?: false
    }

    /** The public key of the app in Play, to check purchase signatures. */
    private val publicKey: String
        get() = context.getString(R.string.billing_public_key)

    /**
     * An IOException from the verifier counts as unverified; any other exception reaches the
     * caller's runCatching.
     */
    private fun isVerified(purchase: Purchase): Boolean = try {
        billingClientSecurity.verifyPurchase(publicKey, purchase.originalJson, purchase.signature)
    } catch (e: java.io.IOException) {
        false
    }

    private suspend fun queryProductDetails(productId: String, productType: String): ProductDetails? {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        // Only the first returned details is used; null when Play returns none, which purchase
        // reports as ITEM_UNAVAILABLE.
        return billingClient.queryProductDetails(params).productDetailsList?.firstOrNull()
    }

    suspend fun buy(billingProductId: String, activity: Activity): Result<BillingPurchaseResult> =
        purchase(billingProductId, BillingClient.ProductType.INAPP, activity)

    suspend fun subscribe(billingProductId: String, activity: Activity): Result<BillingPurchaseResult> =
        purchase(billingProductId, BillingClient.ProductType.SUBS, activity)

    private suspend fun purchase(productId: String, productType: String, activity: Activity): Result<BillingPurchaseResult> = runCatching {
        if (!connect()) throw BillingClientException("billing service unavailable")

        // A verified purchase that already holds the product ends the call with
        // ITEM_ALREADY_OWNED, and no flow is launched.
        val owned = verifiedPurchases().filter { productId in it.products }
        if (owned.isNotEmpty()) return@runCatching BillingPurchaseResult(BillingClientResultType.ITEM_ALREADY_OWNED, owned)

        val details = queryProductDetails(productId, productType)
            ?: return@runCatching BillingPurchaseResult(BillingClientResultType.ITEM_UNAVAILABLE)
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .apply {
                // For a subscription the first offer's token is set; one-time products have no
                // offers, so no token is set.
                details.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { setOfferToken(it) }
            }
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // The flow is launched on the main thread. The continuation is stored before launching so
        // the listener can resume it; if the launch itself fails, the field is cleared and the
        // launch result resumes the call at once with no purchases.
        val (result, purchases) = withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                purchaseContinuation = continuation
                val launchResult = billingClient.launchBillingFlow(activity, flowParams)
                if (launchResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    purchaseContinuation = null
                    continuation.resume(launchResult to null)
                }
            }
        }
        // On OK, purchases failing the signature check are dropped and the call fails if none
        // remain. Any other code, e.g. USER_CANCELED, maps through from() with no purchases.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val verified = purchases.orEmpty().filter { isVerified(it) }
                if (verified.isEmpty()) throw BillingClientException("purchase signature not verified")
                acknowledge(verified, listOf(details))
            }
            else -> BillingPurchaseResult(BillingClientResultType.from(result.responseCode))
        }
    }

    /**
     * Acknowledges the bought purchases that are not acknowledged yet, as Play requires.
     */
    private suspend fun acknowledge(purchases: List<Purchase>, details: List<ProductDetails>): BillingPurchaseResult {
        // Only the first bought, unacknowledged purchase is acknowledged; when there is none, the
        // purchases return as OK with no call to Play.
        val pending = purchases.firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
        } ?: return BillingPurchaseResult(BillingClientResultType.OK, purchases, details)
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(pending.purchaseToken).build()
        // The result is produced by PurchaseQueryListener, given the purchases, the details and
        // the failure message.
        return suspendCoroutine { continuation ->
            billingClient.acknowledgePurchase(
                params,
                PurchaseQueryListener(continuation, purchases, details, "acknowledge failed")
            )
        }
    }

    /**
     * Gives back a product bought before (a new device, the app installed again).
     */
    suspend fun restore(billingProductId: String): Result<BillingPurchaseResult> = runCatching {
        if (!connect()) throw BillingClientException("billing service unavailable")
        // Unlike purchase, restore matches the product id ignoring case.
        val purchases = verifiedPurchases().filter { purchase ->
            purchase.products.any { it.equals(billingProductId, ignoreCase = true) }
        }
        // Nothing found gives NOT_PURCHASED; all acknowledged gives ITEM_ACKNOWLEDGE with the
        // purchases; otherwise acknowledge handles the first pending one.
        if (purchases.isEmpty()) {
            BillingPurchaseResult(BillingClientResultType.NOT_PURCHASED)
        } else if (purchases.all { it.isAcknowledged }) {
            BillingPurchaseResult(BillingClientResultType.ITEM_ACKNOWLEDGE, purchases)
        } else {
            acknowledge(purchases, emptyList())
        }
    }

    /**
     * The licence check: whether one of the billing products of the launch settings is bought.
     * Fails when Play cannot be asked.
     */
    suspend fun isPurchase(info: List<AppLaunchInfo>): Result<Boolean> = runCatching {
        if (!connect()) throw BillingClientException("billing service unavailable")
        val purchasedProductIds = getPurchasedProductIds()
        // Ids compare in lower case on both sides, so "Pro" in the settings matches a bought
        // "pro". Entries without a billing product id are skipped.
        info.any { it.billingProductId.isNotEmpty() && purchasedProductIds.contains(it.billingProductId.lowercase()) }
    }

    /**
     * Purchases are gathered from every query whose result is OK; failed queries are skipped
     * rather than failing the call. Only PURCHASED purchases with a verified signature remain, so
     * pending ones are left out.
     */
    private suspend fun verifiedPurchases(): List<Purchase> =
        queryPurchases().values
            .filter { it.billingResult.responseCode == BillingClient.BillingResponseCode.OK }
            .flatMap { it.purchasesList }
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && isVerified(it) }

    /**
     * Lower-cased and deduplicated, so isPurchase can compare without regard to case.
     */
    private suspend fun getPurchasedProductIds(): Set<String> =
        verifiedPurchases().flatMap { it.products }.map { it.lowercase() }.toSet()

    companion object {
        private const val CONNECT_TIMEOUT_MILLIS = 10_000L
    }
}
