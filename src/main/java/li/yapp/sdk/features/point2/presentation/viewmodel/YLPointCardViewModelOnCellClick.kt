/*
 * Handles a tap on a point card component. It records the component's event tracking when the link
 * has a URL, then branches on the router action for that URL. A launch action shows an app-launch
 * screen. A member-logout action logs out, clears the stored token and external member id, then
 * reloads. Any other action opens a full-screen or bottom-sheet screen, depending on the link
 * style. Only after a pause is the view model marked ready.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import android.net.Uri
import kotlinx.coroutines.delay
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.LinkStyle

internal class YLPointCardViewModelOnCellClick(
    private val component: PointCardLayout.Component,
    private val model: YLPointCardViewModel
) {

    suspend operator fun invoke() {
        val link = component.link

        // Tracking is skipped for an empty URL, but the routing below still runs for it.
        if (link.url.isNotEmpty()) {
            model.trackEvent(component.eventTracking)
        }

        when (YLRouter.getAction(model.application, link.url)) {
            YLRouter.Action.LAUNCH -> {
                model.screen.value = YLPointCardViewModel.Screen.AppLaunch(link)
            }
            YLRouter.Action.MEMBER_LOGOUT -> {
                // The card id is the last path segment of pointCardUrl, so a URL ending in
                // "/cards/42" gives "42". With no path segment, an empty id is sent to logout.
                val pointCardId = Uri.parse(model.pointCardUrl).lastPathSegment ?: ""
                if (model.repository.logout(pointCardId)) {
                    // The token and external member id are cleared only when logout reports
                    // success.
                    model.deleteToken()
                    YLDefaultManager.getInstance(model.application).externalMemberId = ""

                    // A reload happens only if a previous reload value was stored.
                    model.lastReloadValue?.let { model.reloadData(it.toFloat()) }

                }
            }

            else -> when(link.style) {
                LinkStyle.FULL_SCREEN -> {
                    model.screen.value = YLPointCardViewModel.Screen.FullScreen(link)
                }
                LinkStyle.BOTTOM_SHEET -> {
                    model.screen.value = YLPointCardViewModel.Screen.BottomSheet(link)
                }
                else -> Unit
            }
        }

        // isReady is set only after the 500 ms delay. If the coroutine is cancelled during the
        // delay, it stays unset.
        delay(500)
        model.isReady = true
    }
}
