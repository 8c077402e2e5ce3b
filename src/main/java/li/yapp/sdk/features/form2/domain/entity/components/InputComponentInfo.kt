package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context

/** An element that takes input; its value is sent under [key]. */
interface InputComponentInfo : ComponentInfo {
    val name: String
    val required: Boolean
    val key: String
    val readonly: Boolean
    /** The message shown when the server rejects the value. */
    val errorText: String

    /**
     * The required check uses this; a composite may count as having a value when only some of its
     * parts do.
     */
    fun hasValue(): Boolean

    /** The value as shown on the list and confirm screens. */
    fun getDisplayText(context: Context): String
}
