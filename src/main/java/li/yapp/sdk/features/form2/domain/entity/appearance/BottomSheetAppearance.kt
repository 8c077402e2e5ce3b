package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable

/** The bottom sheet in which a select component's items are chosen. */
data class BottomSheetAppearance(
    val backgroundColor: Int,
    val text: TextAppearance,
    val sectionHeader: TextAppearance,
    val checkIconColor: Int,
    val divider: LineAppearance,
    val empty: Empty,
) : SerializableParcelable {
    /** The row shown when a group has no items (e.g. no shop near the current location). */
    data class Empty(
        val text: TextAppearance,
        val message: String,
    ) : java.io.Serializable

    /**
     * Parcelled as one serializable, so every nested value must stay Serializable.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetAppearance> = SerializableParcelable.creator()
    }
}
