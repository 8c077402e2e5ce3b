/*
 * A select input of shops that also keeps each item's map position. locationMap is transient, so
 * default serialization skips it. writeObject and readObject write and read it by hand after the
 * default fields, and without them a parcelled component would come back without positions.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Modifier
import li.yapp.sdk.features.form2.domain.entity.appearance.SerializableParcelable

/**
 * A select input of shops; [locationMap] holds each shop's position (by item id), so the shops near
 * the member can be offered first.
 */
data class InputShopSelectComponentInfo(
    override val widthPercent: Float,
    override val name: String,
    override val required: Boolean,
    override val key: String,
    override val readonly: Boolean,
    override val errorText: String,
    override val placeholder: String,
    override val itemGroups: List<SelectComponentInfo.ItemGroup>,
    override val multipleSelection: Boolean,
    override val groupStyle: SelectComponentInfo.GroupStyle,
    override val regulation: SelectComponentInfo.Regulation,
    override val appearance: InputSelectComponentInfo.Appearance,
    @Transient val locationMap: Map<String, LatLng>,
    override var selectionIds: List<String>,
) : SelectComponentInfo {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputShopSelectComponentInfo> = SerializableParcelable.creator()
    }

    /**
     * Called by java serialization, and it must write in exactly the order readObject reads.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        // The count goes first, so readObject knows how many id, latitude and longitude triples
        // follow.
        out.writeInt(locationMap.size)
        locationMap.forEach { (id, latLng) ->
            out.writeUTF(id)
            out.writeDouble(latLng.latitude)
            out.writeDouble(latLng.longitude)
        }
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // The id is read before the pair, and the LatLng arguments are read left to right, so
        // latitude comes before longitude as they were written.
        val map = (0 until input.readInt()).associate {
            input.readUTF() to LatLng(input.readDouble(), input.readDouble())
        }
        // locationMap is a val, so reflection sets it. It picks the first declared field that is
        // transient and of a Map type, and in this class only locationMap matches. Adding another
        // transient Map field could let first() pick that field instead.
        InputShopSelectComponentInfo::class.java.declaredFields
            .first { Modifier.isTransient(it.modifiers) && Map::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }
            .set(this, map)
    }
}
