/*
 * Wraps an FCM identifier string and makes it Parcelable by writing and reading that single
 * string, so it can be put in a Bundle or Intent.
 */
package li.yapp.sdk.features.notification.domain.entity

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class FcmId(val value: String): Parcelable {
    /**
     * Throws if the parcel holds a null string.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<FcmId> {
        override fun createFromParcel(parcel: Parcel): FcmId {
            return FcmId(parcel)
        }

        override fun newArray(size: Int): Array<FcmId?> {
            return arrayOfNulls(size)
        }
    }
}
