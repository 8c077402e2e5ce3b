/*
 * Bundles the current search parameters with the free-word screen's appearance so that both pass
 * as one Parcelable.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import android.os.Parcel
import android.os.Parcelable
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance

/**
 * フリーワード検索画面に渡す情報
 */
data class FreeWordSearchInfo(
    val currentParams: SearchParam,
    val appearance: FreeWordSearchViewAppearance,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the params first in their own Parcelable format, then the appearance as a
     * Serializable. createFromParcel reads them back in this same order, so changing one side
     * without the other breaks reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        currentParams.writeToParcel(dest, flags)
        dest.writeSerializable(appearance)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeWordSearchInfo> {
            override fun createFromParcel(source: Parcel): FreeWordSearchInfo = FreeWordSearchInfo(
                currentParams = SearchParam.CREATOR.createFromParcel(source),
                appearance = source.readSerializable() as FreeWordSearchViewAppearance,
            )

            override fun newArray(size: Int): Array<FreeWordSearchInfo?> = arrayOfNulls(size)
        }
    }
}
