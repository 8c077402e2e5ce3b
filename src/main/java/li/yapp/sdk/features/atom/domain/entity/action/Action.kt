/*
 * Tap target entity. hasAction is false only when uri equals Uri.EMPTY, as in Action.EMPTY, which
 * also has an empty mimeType and rel.
 */
package li.yapp.sdk.features.atom.domain.entity.action

import android.net.Uri

/**
 * 押下時の遷移先。uri が空のときは何もしない。
 */
data class Action(
    val uri: Uri,
    val mimeType: String,
    val rel: String,
) {
    val hasAction: Boolean
        get() = uri != Uri.EMPTY

    companion object {
        @JvmField
        val EMPTY = Action(Uri.EMPTY, "", "")
    }
}
