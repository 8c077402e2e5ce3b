/*
 * Puts the detail view appearance into a Parcel as a single Serializable value, and CREATOR reads
 * it back through SerializableParcelCreator, so the children list needs no Parcel layout of its
 * own.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.SerializableParcelCreator

/**
 * 商品詳細画面のデザイン設定。children は画面に並べる部品 (componentName) の順。
 */
data class DetailViewAppearance(
    val children: List<AppearanceInfo>,
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = SerializableParcelCreator(DetailViewAppearance::class.java)
    }
}
