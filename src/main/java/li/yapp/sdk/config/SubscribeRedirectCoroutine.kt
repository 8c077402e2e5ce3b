/*
 * Starts a billing subscription for the product with the redirect config, but only when the
 * context is an Activity; otherwise does nothing.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig

internal suspend fun subscribeRedirect(
    context: Context,
    billingManager: BillingManager,
    productId: String,
    config: YLRedirectConfig
) {
    if (context is Activity) {
        billingManager.doSubscribe(context, productId, config)
    }
}
