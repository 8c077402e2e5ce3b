/*
 * Works out which screen the splash step opens next. activation gathers an activation code and a
 * SKU from the intent extras, from a hierarchical ACTION_VIEW URI, and from stored or bundled
 * fallbacks, then saves the SKU in defaultManager. Next it runs a big bang only when one is
 * needed, updates the FCM token, sends the UUID and activates the code. On success, getNextScreen
 * chooses a screen from the sign-in and welcome state. Big bang and activation failures come back
 * as Result.failure values.
 */
package li.yapp.sdk.core.presentation.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.usecase.BigBangUseCase
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLDebugUtil
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.misc.YLAmostyleUtil

internal class SplashViewModel(
    private val application: BaseApplication,
    private val welcomeUseCase: WelcomeUseCase,
    private val bigBangUseCase: BigBangUseCase,
    private val firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase,
    private val activationManager: ActivationManager,
    private val authenticationManager: AuthenticationManager,
    private val defaultManager: YLDefaultManager,
) : ViewModel() {

    /**
     * Being lazy, the preview check runs only on the first read of isPreviewYappli and is then
     * cached for the life of this view model.
     */
    private val previewYappliLazy = lazy { activationManager.isPreviewYappli() }
    val isPreviewYappli: Boolean get() = previewYappliLazy.value

    suspend fun activation(intent: Intent): Result<Screen> {
        // ロケールの変更をチェックする
        activationManager.checkChangeLocale()

        var code: String = intent.getStringExtra("code").orEmpty()
        var sku: String = intent.getStringExtra("sku").orEmpty()
        // The URI is read only when no "code" extra was given and the action is VIEW. Opaque URIs
        // are skipped because getQueryParameter throws on non-hierarchical URIs.
        if (code.isEmpty() && Intent.ACTION_VIEW == intent.action) {
            intent.data?.takeIf { it.isHierarchical }?.also { uri ->
                // プレビューアプリからの起動の場合
                code = uri.getQueryParameter("code").orEmpty()
                // The URI's SKU is used only if no "sku" extra was given and the parameter is
                // non-empty.
                uri.getQueryParameter("sku")
                    .takeIf { sku.isEmpty() && !it.isNullOrEmpty() }
                    ?.also { sku = it }

                // host付き起動
                if (YLDebugUtil.isEnabledHostConfig(application)) {
                    val host = uri.getQueryParameter("host")
                    if (!host.isNullOrEmpty()) {
                        YLAPIUtil.setHostToSharedPreferences(application.applicationContext, host)
                    } else {
                        YLAPIUtil.setHostToSharedPreferences(application.applicationContext, "")
                    }
                }
            }
        }
        if (code.isEmpty()) {
            code = activationManager.getActivationCode()
        }
        // SKUが無い場合の対処
        // Preview Yappliの場合は、DefaultManagerのSKUを使う
        if (sku.isEmpty()) {
            // In preview mode the stored SKU is kept, so the save below writes back the same
            // value. Otherwise the SKU bundled in the resources is used.
            sku = when (isPreviewYappli) {
                true -> defaultManager.sku
                else -> application.resources.getString(R.string.sku)
            }
        }

        // SKUをDefaultManagerに保存
        defaultManager.sku = sku

        // コードがない場合
        if (code.isEmpty()) {
            // プレビューアプリの認証へ遷移
            return Result.success(Screen.PreviewYappliAuth)
        }

        // A big bang failure returns at once, skipping the token update, the UUID send and
        // activation.
        val bigBangResult = executeBigBangIfNeed(sku)
        bigBangResult.exceptionOrNull()?.let { exception ->
            return Result.failure(exception)
        }

        // FirebaseCloudMessagingトークンを更新する
        firebaseCloudMessagingUseCase.updateToken(code)

        // UUIDを送信する
        YLAmostyleUtil.sendUuid(application.applicationContext)

        val activated = activationManager.activate(code)
        return when (activated) {
            true -> Result.success(getNextScreen())
            false -> Result.failure(ActivationErrorException())
        }
    }

    private suspend fun executeBigBangIfNeed(sku: String): Result<Unit> {
        // 必要な場合のみビッグバンを実行する
        val context = application.applicationContext
        if (!bigBangUseCase.needBigBang(context, sku)) {
            return Result.success(Unit)
        }
        // The return inside the inline onFailure lambda exits executeBigBangIfNeed itself, not
        // just the lambda.
        bigBangUseCase.explosion().onFailure { exception ->
            return Result.failure(exception)
        }
        return Result.success(Unit)
    }

    private suspend fun getNextScreen(): Screen {
        val hasWelcome = welcomeUseCase.hasWelcome()
        val isSignedIn = authenticationManager.isSignedIn()
        // Signed-out users always go to Auth, whatever hasWelcome says. Signed-in users see
        // Introduction only when a welcome exists.
        return when (isSignedIn) {
            true -> when (hasWelcome) {
                true -> Screen.Introduction(welcomeUseCase.doSkipLoadedLinksOnStartup())
                false -> Screen.Main
            }

            false -> Screen.Auth
        }
    }

    class ActivationErrorException : RuntimeException()

    /**
     * Lists every destination activation can report on success.
     */
    sealed class Screen {
        data object PreviewYappliAuth : SplashViewModel.Screen()
        data object Auth : SplashViewModel.Screen()
        data class Introduction(val doSkipLoadedLinksOnStartup: Boolean) : SplashViewModel.Screen()
        data object Main : SplashViewModel.Screen()
    }

    companion object
}
