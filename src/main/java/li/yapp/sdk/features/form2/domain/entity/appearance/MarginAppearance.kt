/*
 * Outer spacing on each side of a form element, zero unless set, parcelled through java
 * serialization.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable

data class MarginAppearance(
    val top: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
    val right: Int = 0,
) : SerializableParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarginAppearance> = SerializableParcelable.creator()
    }
}
