/*
 * Carries the welcome links and permissions through a Parcel. Each list is written as its size
 * followed by each element. createFromParcel reads them back in exactly that order, so both
 * methods must change together.
 */
package li.yapp.sdk.features.introduction.presentation.model

import android.os.Parcel
import android.os.Parcelable
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * Welcome画面付随する情報を持った型
 *
 * @param links 外部ウェブページなどの情報
 * @param permissionsList イントロダクションで必要なパーミッション
 */
data class WelcomeWebData(
    val links: List<YLLink> = emptyList(),
    val permissionsList: List<YLTabbarJSON.Feed.Permission> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(links.size)
        links.forEach { it.writeToParcel(out, flags) }
        out.writeInt(permissionsList.size)
        permissionsList.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<WelcomeWebData> {
        override fun createFromParcel(parcel: Parcel): WelcomeWebData {
            // Reads the link count and then that many links before the permission count; for
            // example, 2 links and 1 permission are read as 2, link, link, 1, permission.
            return WelcomeWebData(
                links = List(parcel.readInt()) { YLLink.CREATOR.createFromParcel(parcel) },
                permissionsList = List(parcel.readInt()) {
                    YLTabbarJSON.Feed.Permission.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<WelcomeWebData?> {
            return arrayOfNulls(size)
        }
    }
}
