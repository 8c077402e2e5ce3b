package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Parcelable through java serialization: the form's layout values are plain data, so the whole
 * value is written as one serializable and read back by [creator].
 */
interface SerializableParcelable : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * Writes the whole object graph in a single call. The flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    companion object {
        /**
         * Inline and reified because arrayOfNulls needs the concrete element type. Each call site
         * gets a creator for its own class.
         */
        inline fun <reified T : SerializableParcelable> creator(): Parcelable.Creator<T> =
            object : Parcelable.Creator<T> {
                override fun createFromParcel(parcel: Parcel): T = parcel.readSerializable() as T
                override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
            }
    }
}
