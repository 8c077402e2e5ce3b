/*
 * Starts a billing restore for the product with the redirect config, but only when the context is
 * an Activity; otherwise does nothing.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig

internal suspend fun restoreRedirect(
    context: Context,
    billingManager: BillingManager,
    productId: String,
    config: YLRedirectConfig
) {
    if (context is Activity) {
        billingManager.doRestore(context, productId, config)
    }
}
