/*
 * Turns a redirect config and URL into a callable that, when run, redirects via YLRouter to a fake
 * entry made from the URL.
 */
package li.yapp.sdk.core.presentation

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig

/**
 * URLからフェイクエントリを作成して遷移する遷移アクションです。
 */
class UrlRedirectAction(private val config: YLRedirectConfig, private val url: String) : () -> Unit {

    override fun invoke() {
        YLRouter.redirectToUrl(config.newBuilder().fakeEntry(url).build())
    }
}
