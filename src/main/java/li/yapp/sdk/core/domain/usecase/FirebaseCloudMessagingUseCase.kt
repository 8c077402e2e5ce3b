/*
 * Registers the device's push token with the server under the "fcm" channel, but only when an
 * activation code can be found. Without push permission, an empty token is sent instead of one
 * fetched from Firebase.
 */
package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.support.YLFirebase

class FirebaseCloudMessagingUseCase(
    private val runtimeChecker: RuntimeChecker,
    private val apiYLService: YLService,
    private val ylFirebase: YLFirebase,
    private val activationManager: ActivationManager,
) {
    interface RuntimeChecker{
        fun isPushPermissionGranted() : Boolean
    }

    private suspend fun sendToken(newToken: String) {
        try {
            // The token fills both of the first two arguments, and exceptions are caught here, so
            // a failed registration is not reported to updateToken's caller.
            apiYLService.registerDevice(newToken, newToken, "fcm", ylFirebase.getSenderId())
        } catch (ex: Exception) {
            // Registration failures are ignored
        }
    }

    /**
     * 新しいデバイストークンを登録する
     *
     * 新しく発行されたデバイストークンをサーバーに保存する。
     */
    suspend fun updateToken(activationCode: String? = null) {
        val newToken = if(runtimeChecker.isPushPermissionGranted()) {
            ylFirebase.getToken().orEmpty()
        } else {
            ""
        }
        // An empty argument counts the same as null and falls back to the activation manager's
        // code.
        val code = activationCode?.takeIf{ it.isNotEmpty() } ?: activationManager.getActivationCode()
        if(code.isEmpty()) return
        sendToken(newToken)
    }

    companion object
}
