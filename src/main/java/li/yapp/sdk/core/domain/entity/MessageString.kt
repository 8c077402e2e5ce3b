/*
 * Puts off turning a message into text until a Context is available. Resource looks up its string
 * id at that point, while Text returns its stored string unchanged.
 */
package li.yapp.sdk.core.domain.entity

import android.content.Context
import androidx.annotation.StringRes

/**
 * 表示する文言 (文字列リソースか、そのままの文字列)
 */
sealed class MessageString {
    abstract fun get(context: Context): String

    data class Resource(@StringRes val resId: Int) : MessageString() {
        override fun get(context: Context): String = context.getString(resId)
    }

    data class Text(val text: String) : MessageString() {
        override fun get(context: Context): String = text
    }
}
