package li.yapp.sdk.core.domain.usecase

import android.content.Context
import li.yapp.sdk.core.data.DeeplinkAllowListRepository
import li.yapp.sdk.core.util.YLUri

/**
 * Whether a deep link may be opened: with the allow list of the tab-bar settings switched on, only
 * links to the app's own content and links that start with an address of the list.
 */
class AllowDeeplinkUseCase(
    private val repository: DeeplinkAllowListRepository,
    private val context: Context,
) {
    fun isAllowed(url: String, referer: String): Boolean {
        if (!repository.isDeepLinkAllowListEnabled) return true
        if (YLUri(context, url).isYappli()) return true
        val allowList = repository.deepLinkAllowUrlList.map { it.toString() }.filter { it.isNotEmpty() }
        return allowList.any { url.startsWith(it) || (referer.isNotEmpty() && referer.startsWith(it)) }
    }
}
