/*
 * Describes one drill-down row and the items offered on it. ListItem is Parcelable through Java
 * serialization.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import li.yapp.sdk.features.valvilia.domain.entity.SerializableParcelCreator
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType

/**
 * 絞り込み画面の 1 行 (カテゴリ・ブランド・サイズ・カラー)。value は選択中の内容の表示文字列。
 * selectable が false の行 (選べる項目がない) は開けない。
 */
data class SearchDrillDownInfo(
    val type: SearchDrillDownParameterType,
    val title: String,
    var value: String,
    val selectable: Boolean = true,
) {
    /**
     * Always equals selectable, a val, so a row's active state is fixed at construction even
     * though its value text can change.
     */
    val isActive: Boolean
        get() = selectable

    /**
     * 選択肢の 1 件。code はカラーの色コードなど項目ごとの補足。
     */
    data class ListItem(
        val itemId: String = "",
        val title: String = "",
        val code: String = "",
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0
        /**
         * Writes itself as one Serializable, read back through SerializableParcelCreator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

        companion object {
            @JvmField
            val CREATOR = SerializableParcelCreator(ListItem::class.java)
        }
    }
}
