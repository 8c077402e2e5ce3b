/*
 * Lets code that Hilt cannot inject into, such as classes Hilt does not construct, fetch
 * singleton-component bindings through an entry point obtained with EntryPoints.get on the
 * application context. Each method only looks up the existing binding, so whether a call returns a
 * shared or a fresh object is decided by the providing module, not here.
 */
package li.yapp.sdk.di

import android.webkit.CookieManager
import com.google.gson.Gson
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.freelayout.view.FreeLayoutPopupLauncher
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.api.YLService

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface ApplicationEntryPoint {

    // Manager
    fun router(): Router
    fun allowDeeplinkUseCase(): AllowDeeplinkUseCase
    fun authenticationManager(): AuthenticationManager
    fun billingManager(): BillingManager
    /**
     * Served by ApplicationModule, which returns the process-wide CookieManager.getInstance().
     */
    fun cookieManager(): CookieManager
    fun activationCodeManager(): ActivationManager
    fun videoDetailScreenLauncher(): VideoDetailScreenLauncher


    // Repository
    fun favoriteRepository(): YLFavoriteRepository

    fun ylAdIdManager(): YLAdIDManager
    fun valviLiaFreeWordSearchRepository(): YLValviLiaFreeWordSearchRepository
    fun anywhereActivityResultLauncher(): AnywhereActivityResultLauncher
    fun yappliDataHubProxy(): YappliDataHubProxy
    fun firebaseAnalyticsProxy(): FirebaseAnalyticsProxy
    fun service(): YLService
    fun okHttpClient(): OkHttpClient
    /**
     * Bound without a scope in ApplicationModule, so each call runs provideGson again instead of
     * reusing one stored instance.
     */
    fun gson(): Gson
    fun freeLayoutPopupLauncher(): FreeLayoutPopupLauncher
}
