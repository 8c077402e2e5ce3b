/*
 * Holds the complete screen's colours, title style and close button label, and crosses a Bundle as
 * one serialized value.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable

/** The screen shown after the form was sent. */
data class CompleteScreenAppearance(
    val backgroundColor: Int,
    val title: TextAppearance,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val closeButtonString: String,
) : SerializableParcelable {
    /**
     * CREATOR is exposed as a static field and reads the whole serialized value back from a
     * Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteScreenAppearance> = SerializableParcelable.creator()
    }
}
