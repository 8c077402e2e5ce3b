/*
 * Groups the styles of the list and confirm screens (title, row texts, placeholder and check icon
 * colours, divider, spacing, error look and both buttons) into one value that is parcelled as a
 * single serialized object.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable

/** The list (and confirm) screen of a form: its rows and buttons. */
data class ListScreenAppearance(
    val backgroundColor: Int,
    val title: TextAppearance,
    val itemTitle: TextAppearance,
    val itemText: TextAppearance,
    val placeholderTextColor: Int,
    val accessoryCheckIconColor: Int,
    val divider: LineAppearance,
    val margin: MarginAppearance,
    val padding: PaddingAppearance,
    val error: ErrorAppearance,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val registerButtonString: String,
    val skipButtonString: String,
) : SerializableParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListScreenAppearance> = SerializableParcelable.creator()
    }
}
