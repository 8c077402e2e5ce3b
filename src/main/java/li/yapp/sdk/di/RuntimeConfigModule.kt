/*
 * Supplies the push-permission checker to the messaging use case, creating a new
 * RuntimeCheckerImpl on each call.
 */
package li.yapp.sdk.di

import android.content.Context
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase

class RuntimeConfigModule {

    fun provideRuntimeChecker(context: Context): FirebaseCloudMessagingUseCase.RuntimeChecker =
        RuntimeCheckerImpl(context)
}
