/*
 * Decides which welcome links to show at startup and records which ones were shown. Links from the
 * tab bar settings are kept only if they are web links of an accepted type and rel. Outside
 * preview mode, links whose href is already stored as loaded are also dropped, unless their rel is
 * via. hasWelcome runs that same filter, and addLoadedLink adds to the stored set that the filter
 * checks.
 */
package li.yapp.sdk.features.introduction.domain.usecase

import android.net.Uri
import javax.inject.Inject
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.PermissionRepository
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class WelcomeUseCase @Inject constructor(
    private val application: BaseApplication,
    private val defaultManager: YLDefaultManager,
    private val permissionRepository: PermissionRepository,
    private val welcomeSettingsRepository: WelcomeSettingsRepository,
) {
    suspend fun hasWelcome() = filterUnloadedLinks(
        links = getLinks(),
        skipLoadedLinks = doSkipLoadedLinksOnStartup()
    ).isNotEmpty()

    /**
     * Keeps a link only if its scheme is http or https, its type is text/html or application/json,
     * and its rel is related, alternate or via; an href with no scheme is skipped.
     */
    private fun filterWebLinks(links: List<YLLink>): List<YLLink> {
        val result = mutableListOf<YLLink>()
        for (link in links) {
            val url = Uri.parse(link.href)
            val urlScheme: String = url.scheme ?: continue
            if (!((urlScheme == "http" || urlScheme == "https") &&
                (link.type == "text/html" || link.type == "application/json") &&
                (link.rel == "related" || link.rel == "alternate" || link.rel == "via"))
            ) {
                continue
            }
            result.add(link)
        }
        return result
    }

    suspend fun getLinks() = welcomeSettingsRepository.getLinks()

    suspend fun getPermissions() = welcomeSettingsRepository.getPermissions()

    /**
     * プレビューモード以外の場合はTrue
     */
    fun doSkipLoadedLinksOnStartup() = !application.isPreview

    fun filterUnloadedLinks(links: List<YLLink>, skipLoadedLinks: Boolean): List<YLLink> =
        if (skipLoadedLinks) {
            // For example, a related link whose href is already stored is dropped, while a via
            // link with the same href stays on every startup.
            val loadedLinks = defaultManager.loadedWelcomeUrl
            filterWebLinks(links).filter { link ->
                link.rel == "via" || !loadedLinks.contains(link.href)
            }
        } else {
            filterWebLinks(links)
        }

    fun addLoadedLink(value: String) {
        defaultManager.addLoadedWelcomeUrl(value)
    }

    suspend fun addDisplayedPermission(permissions: List<PermissionManager.Permissions>) {
        permissionRepository.addDisplayedAtIntroPermissions(permissions)
    }
}
