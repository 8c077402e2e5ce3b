/*
 * Carries what a multi-select screen needs as one Parcelable: the section, its title, the ids
 * already selected and the selection appearance. It is written whole with Java serialization, so
 * every field, the appearance included, has to be Serializable.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import li.yapp.sdk.features.valvilia.domain.entity.SerializableParcelCreator
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType

/**
 * 複数選択画面 (サイズ・カラー) に渡す情報。param は選択済みの id。
 */
data class SearchMultipleSelectionInfo(
    val section: SearchDrillDownParameterType,
    val title: String,
    val param: List<String>,
    val appearance: SearchSelectionAppearance,
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = SerializableParcelCreator(SearchMultipleSelectionInfo::class.java)
    }
}
