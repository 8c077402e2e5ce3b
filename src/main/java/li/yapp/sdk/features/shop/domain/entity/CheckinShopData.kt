/*
 * Holds one shop found by check-in and writes it to and from a Parcel by hand. writeToParcel and
 * CREATOR must keep the same seven strings in the same order: id, title, address, transitionUrl,
 * then the analytics category, action and label. Changing one side without the other shifts every
 * later field into the wrong property. The analytics event is not Parcelable itself, so it is
 * flattened into its three strings.
 */
package li.yapp.sdk.features.shop.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * チェックインできたお店。お店選択ダイアログの引数で渡すため Parcelable
 * (bundleOf はリストを Serializable として入れるので Serializable でもある)
 * @param transitionUrl チェックイン完了後のボタンで開くリンク
 */
data class CheckinShopData(
    val id: String = "",
    val title: String = "",
    val address: String = "",
    val transitionUrl: String = "",
    val analytics: AnalyticsEvent = AnalyticsEvent()
) : Parcelable, Serializable {

    /**
     * Only Serializable: in a Parcel it exists as three plain strings.
     */
    data class AnalyticsEvent(
        val category: String = "",
        val action: String = "",
        val label: String = ""
    ) : Serializable

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(address)
        dest.writeString(transitionUrl)
        dest.writeString(analytics.category)
        dest.writeString(analytics.action)
        dest.writeString(analytics.label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckinShopData> = object : Parcelable.Creator<CheckinShopData> {
            // Reads the strings back in write order, and turns any null into an empty string to
            // match the constructor defaults.
            override fun createFromParcel(source: Parcel): CheckinShopData = CheckinShopData(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                AnalyticsEvent(
                    source.readString().orEmpty(),
                    source.readString().orEmpty(),
                    source.readString().orEmpty()
                )
            )

            override fun newArray(size: Int): Array<CheckinShopData?> = arrayOfNulls(size)
        }
    }
}
