/*
 * Holds one book's id, title, URLs and content type, and flattens them into a Parcel as five
 * strings that CREATOR reads back in the same order.
 */
package li.yapp.sdk.features.ebook.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so a book can travel in an Intent or Bundle between screens.
 * (Written out by hand: the build runs no kotlin-parcelize compiler plugin.)
 */
data class YLBookData(
    val id: String,
    val title: String,
    val requestUrl: String,
    val marketUrl: String,
    val contentType: BookContentType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(requestUrl)
        dest.writeString(marketUrl)
        // The enum goes in by name, and valueOf on the way back throws if that string is empty or
        // no longer names a constant.
        dest.writeString(contentType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YLBookData> {
            // Reads must follow the write order exactly; a null string comes back as empty.
            override fun createFromParcel(source: Parcel): YLBookData = YLBookData(
                id = source.readString().orEmpty(),
                title = source.readString().orEmpty(),
                requestUrl = source.readString().orEmpty(),
                marketUrl = source.readString().orEmpty(),
                contentType = BookContentType.valueOf(source.readString().orEmpty())
            )

            override fun newArray(size: Int): Array<YLBookData?> = arrayOfNulls(size)
        }
    }
}
