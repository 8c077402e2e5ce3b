/*
 * Carries the launch URI together with a billing product id.
 */
package li.yapp.sdk.core.domain.entity

/**
 * As a data class, it compares by both values.
 */
data class AppLaunchInfo(val launchUri: String, val billingProductId: String)
