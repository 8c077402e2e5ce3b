/*
 * Resets the app through YLRouter when an activation code is set and billing reports that a reset
 * is needed.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.config.YLRouter

internal suspend fun YLMainActivity.checkBillingCoroutine() {
    val realPass =
        activationCodeManager.getActivationCode()
    // realPassが設定されていなければなにもしない
    if (0 >= realPass.length) return
    // A failed result is treated as no reset.
    val needsResetApp = billingManager.needsDefaultResetIfNotPurchased(realPass).getOrDefault(false)
    if (needsResetApp) {
        YLRouter.resetApp(this)
    }
}
