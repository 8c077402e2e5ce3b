/*
 * Carries the narrowing screen's input through a Parcel. The two strings are written plainly,
 * queryParams and appearance go in as Serializable values, and currentParams goes through
 * SearchParam's own Parcelable methods.
 */
package li.yapp.sdk.features.valvilia.domain.entity

import android.os.Parcel
import android.os.Parcelable
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * 絞り込み画面に渡す情報。apiBaseUrl と tabBarId は子の検索条件の取得に使う。
 */
data class SearchInfo(
    val apiBaseUrl: String,
    val tabBarId: String,
    val queryParams: QueryParamInfo,
    val currentParams: SearchParam,
    val appearance: SearchViewAppearance,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the values in this exact order, so adding or reordering a write needs
     * the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiBaseUrl)
        dest.writeString(tabBarId)
        dest.writeSerializable(queryParams)
        currentParams.writeToParcel(dest, flags)
        dest.writeSerializable(appearance)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchInfo> {
            // A null string reads back as an empty string.
            override fun createFromParcel(source: Parcel): SearchInfo = SearchInfo(
                apiBaseUrl = source.readString() ?: "",
                tabBarId = source.readString() ?: "",
                queryParams = source.readSerializable() as QueryParamInfo,
                currentParams = SearchParam.CREATOR.createFromParcel(source),
                appearance = source.readSerializable() as SearchViewAppearance,
            )

            override fun newArray(size: Int): Array<SearchInfo?> = arrayOfNulls(size)
        }
    }
}
