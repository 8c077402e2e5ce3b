/*
 * A URL is refused only when the allow list is on and no listed prefix starts it.
 */
package li.yapp.sdk.core.domain.usecase

import android.content.Context
import li.yapp.sdk.core.data.DeeplinkAllowListRepository

/**
 * ディープリンクで開いてよい URL かどうか (許可リストが有効なときはリストの前方一致)
 */
class AllowDeeplinkUseCase(
    private val repository: DeeplinkAllowListRepository,
    private val context: Context,
) {
    /**
     * With the list on but empty, every URL is refused. With prefix "abc", "abcd" passes but "ab"
     * does not.
     */
    fun isAllowed(url: String): Boolean =
        !repository.isDeepLinkAllowListEnabled ||
            repository.deepLinkAllowUrlList.any { url.startsWith(it) }
}
