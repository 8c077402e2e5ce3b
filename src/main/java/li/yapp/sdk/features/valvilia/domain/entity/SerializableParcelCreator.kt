package li.yapp.sdk.features.valvilia.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Reads back a ValviLia entity that wrote itself into a Parcel as one Serializable value, so the
 * nested appearance and search entities travel in fragment arguments without a field-by-field
 * Parcel layout.
 */
class SerializableParcelCreator<T : Serializable>(private val type: Class<T>) : Parcelable.Creator<T> {
    /**
     * Expects the entity as the only value in its Parcel slot. A null read throws through the
     * non-null assertion.
     */
    override fun createFromParcel(source: Parcel): T = type.cast(source.readSerializable())!!

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
