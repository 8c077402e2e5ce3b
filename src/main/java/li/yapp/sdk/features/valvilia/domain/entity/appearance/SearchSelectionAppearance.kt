/*
 * Holds the design of the filter selection screens. It becomes Parcelable by writing the whole
 * object as one Serializable and reading it back through SerializableParcelCreator. The nested
 * List row style pairs each normal value with a selected one. Its getters pick between the two
 * from a selected flag, and the title size is converted from sp to pixels.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import java.io.Serializable
import li.yapp.sdk.features.valvilia.domain.entity.SerializableParcelCreator

/**
 * 絞り込みの選択画面 (カテゴリ・ブランド・サイズ・カラー) のデザイン設定
 */
data class SearchSelectionAppearance(
    val background: BackgroundAppearance,
    val toolbar: BackgroundAppearance,
    val title: TextAppearance,
    val back: IconImageAppearance,
    val loading: IconImageAppearance?,
    val list: List,
) : Parcelable, Serializable {

    /**
     * 一覧の行。selected* は選択中の行に使う。
     */
    data class List(
        val backgroundColor: Int,
        val selectedBackgroundColor: Int,
        val titleColor: Int,
        val selectedTitleColor: Int,
        val titleSize: Float,
        val selectedTitleSize: Float,
        val titleStyle: Int,
        val selectedTitleStyle: Int,
        val borderColor: Int,
        val accessoryArrowIconColor: Int,
        val accessoryCheckIconColor: Int,
    ) : Serializable {
        fun getBackgroundColor(selected: Boolean): Int = if (selected) selectedBackgroundColor else backgroundColor

        fun getTitleColor(selected: Boolean): Int = if (selected) selectedTitleColor else titleColor

        /**
         * The size in pixels, for views bound to a pixel text size.
         */
        fun getTitleSize(resources: Resources, selected: Boolean): Float =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                if (selected) selectedTitleSize else titleSize,
                resources.displayMetrics,
            )

        fun getTitleStyle(selected: Boolean): Int = if (selected) selectedTitleStyle else titleStyle
    }

    override fun describeContents(): Int = 0
    /**
     * Writes the whole object with Java serialization, so every field, including the nested List
     * and each appearance type, must stay Serializable or writing throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        // JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
        // that name when reading the object back.
        @JvmField
        val CREATOR = SerializableParcelCreator(SearchSelectionAppearance::class.java)
    }
}
