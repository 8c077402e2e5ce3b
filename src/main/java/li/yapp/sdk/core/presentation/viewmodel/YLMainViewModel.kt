/*
 * Exposes main-screen state as flows derived from the tab bar, navigation and design-settings
 * sources, and offers actions for deep links, permissions, member id sync and startup
 * notifications. The tab bar repository's latest data state feeds two flows: a snackbar flag and
 * an error-screen type. Navigation bar buttons are rebuilt on each emission from the API items,
 * plus an optional Rakuten button. Widget deep links have their scheme rewritten before the
 * routing checks. Displayed permissions are read and then deleted.
 */
package li.yapp.sdk.core.presentation.viewmodel

import kotlinx.coroutines.flow.filterNotNull
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.MemberIdSyncRepository
import li.yapp.sdk.core.data.NavigationSettingsRepository
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.domain.usecase.YLMainUseCase
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.util.YLNavigationBar.NavigationBarButtonData
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.support.YLRakutenPointCard

internal class YLMainViewModel(
    application: Application,
    private val mainUseCase: YLMainUseCase,
    tabBarSettingsRepository: TabBarSettingsRepository,
    private val memberIdSyncRepository: MemberIdSyncRepository,
    getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    navigationSettingsRepository: NavigationSettingsRepository,
    private val startupNotificationUseCase: StartupNotificationUseCase,
) : AndroidViewModel(application) {
    /**
     * Null emissions from the use case are dropped, so collectors only ever receive actual
     * settings.
     */
    val applicationDesignSettings: Flow<ApplicationDesignSettings> =
        getApplicationDesignSettingsUseCase.observe().filterNotNull()

    val tabBarItems: Flow<List<NavigationItem>> = navigationSettingsRepository.tabBarItems

    /**
     * Each emission rebuilds the whole list: null API items are skipped and the Rakuten button,
     * when present, goes last. For example, two non-null items with the card enabled give three
     * buttons.
     */
    val navigationBarButtons = navigationSettingsRepository.navigationBarButtonItems
        .map { navigationItems ->
            // API由来のバーボタンと楽天ポイントボタンを結合
            navigationItems.filterNotNull().map { createNavigationButtonData(it) } + listOfNotNull(createRakutenButtonData())
        }

    /**
     * True only when the latest state is LocalCacheData; every other state maps to false.
     */
    val shouldShowTabBarInfoFailureSnackBar = tabBarSettingsRepository
        .latestDataState
        .map { it is TabBarSettingsRepository.DataState.LocalCacheData }
    /**
     * Only NoData produces an error type, built from its exception; every other state maps to
     * null.
     */
    val errorScreenErrorType =
        tabBarSettingsRepository
            .latestDataState
            .map { state ->
                when (state) {
                    is TabBarSettingsRepository.DataState.NoData -> ErrorType.fromNetWorkError(
                        state.exception
                    )

                    else -> null
                }
            }

    /**
     * The click handler captures the item and routes it with whatever context is passed at click
     * time. The press mask is on for any filter type other than NONE.
     */
    private fun createNavigationButtonData(
        navigationItem: NavigationItem,
    ): NavigationBarButtonData {
        return NavigationBarButtonData(
            imageUrl = navigationItem.iconUrl,
            contentDescription = navigationItem.title.orEmpty(),
            clickHandler = { context: Context ->
                Router.startRouteActivity(
                    context = context,
                    navigationItem = navigationItem
                )
            },
            maskOnPress = navigationItem.filterType != YLContent.Filter.NONE,
        )
    }

    /**
     * Evaluated on every rebuild of the button list, so the enabled flag is re-read each time. It
     * returns null when the card is disabled, so listOfNotNull drops it.
     */
    private fun createRakutenButtonData(): NavigationBarButtonData? {
        return if (YLRakutenPointCard.enabled) {
            // The icon path is resolved to an absolute URL with the application context.
            val rakutenIcon = YLAPIUtil.getAbsoluteUrl(
                getApplication(),
                "static/2x/icon/icon_rakuten_point.png"
            )

            NavigationBarButtonData(
                imageUrl = rakutenIcon,
                contentDescription = "楽天ポイントカード",
                clickHandler = { context: Context ->
                    val intent = Intent(
                        context,
                        YLRakutenPointCard.getYLRakutenPointCardActivity(context)
                    )
                    context.startActivity(intent)
                },
                maskOnPress = false,
            )
        } else {
            null
        }
    }

    /**
     * Routes the given deep link.
     *
     * @return the redirect result, or null when the URI is not routed
     */
    fun executeDeepLink(context: Context, uri: Uri, referer: String): Router.RedirectResult? {
        // ウィジェットからDeepLinkの変換
        val nonWidgetUri = if (uri.scheme == "native-widget") {
            // Widget taps are reported to analytics before the scheme is rewritten.
            AnalyticsManager.sendEventForWidgetTapped(context, uri)
            uri.buildUpon().scheme("native").build()
        } else {
            uri
        }

        if (nonWidgetUri.isHierarchical && !nonWidgetUri.path.isNullOrEmpty() && nonWidgetUri.path != "/" && nonWidgetUri.getQueryParameter(
                "code"
            ) == null
        ) {
            return YLRouter.redirectFromDeepLink(context, nonWidgetUri.toString(), referer)
        }
        return null
    }

    /**
     * The stored permissions are returned as read, and are deleted only after the fetch completes.
     */
    suspend fun fetchDisplayedPermissions(): List<PermissionManager.Permissions> {
        return mainUseCase.fetchDisplayedPermissions().also {
            mainUseCase.deleteDisplayedPermissions()
        }
    }

    fun onActivityCreate() {
        // Launched in viewModelScope, so the update is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            memberIdSyncRepository.updateMemberId()
        }
    }

    suspend fun retrieveStartupNotification(uuid: FcmId?): NotificationItem? {
        // Delegates directly to the use case; a null uuid is passed through unchanged.
        return startupNotificationUseCase.retrieve(uuid)
    }
}
