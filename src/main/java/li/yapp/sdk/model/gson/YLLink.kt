/*
 * Link model that can be parceled. writeToParcel writes href, rel, type and title in that order,
 * and CREATOR reads them back in the same order. canLoadUrl matches only the exact lowercase
 * scheme prefixes.
 */
package li.yapp.sdk.model.gson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Atom の link 要素。属性は "_href" のように先頭に "_" を付けた名前で届く。
 */
open class YLLink(
    @SerializedName("_href")
    var href: String = "",
    @SerializedName("_rel")
    var rel: String = "",
    @SerializedName("_type")
    var type: String = "",
    @SerializedName("_title")
    var title: String = "",
) : Parcelable {

    /**
     * WebView などで開ける URL (http / https) を持つかどうか
     */
    fun canLoadUrl(): Boolean = href.startsWith("http://") || href.startsWith("https://")

    override fun describeContents(): Int = 0

    /**
     * This write order is the parcel format, and createFromParcel depends on it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(href)
        dest.writeString(rel)
        dest.writeString(type)
        dest.writeString(title)
    }

    override fun toString(): String = "YLLink(href=$href, rel=$rel, type=$type, title=$title)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YLLink> = object : Parcelable.Creator<YLLink> {
            // The reads must follow the write order. A null string read back becomes an empty
            // string, so a rebuilt link has no null fields.
            override fun createFromParcel(source: Parcel): YLLink = YLLink(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
            )

            override fun newArray(size: Int): Array<YLLink?> = arrayOfNulls(size)
        }
    }
}
