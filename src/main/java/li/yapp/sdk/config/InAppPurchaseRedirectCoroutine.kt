/*
 * Starts an in-app purchase of the product only when the context is an Activity; otherwise nothing
 * happens.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import li.yapp.sdk.core.presentation.BillingManager

internal suspend fun inAppPurchaseRedirect(
    context: Context,
    billingManager: BillingManager,
    productId: String
) {
    if (context is Activity) {
        billingManager.doInAppPurchase(context, productId)
    }
}
