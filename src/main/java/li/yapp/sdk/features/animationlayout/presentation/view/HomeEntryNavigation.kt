package li.yapp.sdk.features.animationlayout.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The entries of the home feed passed to an animation fragment as the "feed" argument (JSON).
 */
internal fun Bundle?.homeEntries(): List<YLHomeJSON.Entry>? =
    this?.getString("feed")?.let { YLGsonUtil.gson().fromJson(it, YLHomeJSON.Feed::class.java).entry }

/**
 * Opens the entry's first link as the vertical home does: links to the API host go through the
 * in-app redirect with the whole entry list attached, other links open as an external view.
 */
internal fun Fragment.openHomeEntry(entry: YLHomeJSON.Entry, entries: List<YLHomeJSON.Entry>?) {
    val activity = activity ?: return
    // Entries without a link, or whose first href is empty, are ignored.
    val href = entry.link.firstOrNull()?.href ?: return
    if (href.isEmpty()) return
    val uri = Uri.parse(href)
    // Only the third component of the endpoint, the host, is compared.
    val (_, _, host) = YLAPIUtil.endpoint(activity)
    // Links without a host, such as relative paths, always take the ACTION_VIEW branch.
    if (uri.host != null && uri.host == host) {
        YLRedirectConfig.from(activity)
            .entry(entry)
            .putBundle("list_items", YLGsonUtil.gson().toJson(entries))
            .redirect()
    } else {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
