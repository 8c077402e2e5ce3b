/*
 * Tells the messaging use case whether all push-notification permissions are granted, checked
 * through PermissionManager for the given context.
 */
package li.yapp.sdk.di

import android.content.Context
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.presentation.PermissionManager

class RuntimeCheckerImpl(
    val context: Context
) : FirebaseCloudMessagingUseCase.RuntimeChecker {
    override fun isPushPermissionGranted(): Boolean = PermissionManager.Permissions.PUSH.isAllGranted(context)
}
