/*
 * Redirects to the first link's href through YLRouter with force set. It does nothing when the
 * list is empty or that href is null or empty.
 */
package li.yapp.sdk.features.weldetor.presentation.view

import android.view.View
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.model.gson.YLLink

/**
 * Opens the first link of the stamp card's header.
 */
class HeaderClickListener(
    private val links: List<YLLink>,
    private val fragment: YLWeldetorFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val href = links.firstOrNull()?.href?.takeIf { it.isNotEmpty() } ?: return
        YLRouter.redirectToUrl(fragment, href, force = true)
    }
}
