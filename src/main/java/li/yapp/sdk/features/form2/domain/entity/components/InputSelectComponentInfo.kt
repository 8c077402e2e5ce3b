/*
 * A plain select input that carries its item groups, the chosen ids, placeholder, grouping style,
 * selection limit and its full look. hasValue and the display text come from SelectComponentInfo's
 * default methods, so this class only holds data. selectionIds is a var and can be reassigned
 * after creation. The whole value, appearance included, is parcelled as one serialized object
 * through SerializableParcelable.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.SerializableParcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/** A select input (pull-down, check boxes) whose items are chosen in a bottom sheet. */
data class InputSelectComponentInfo(
    override val widthPercent: Float,
    override val name: String,
    override val required: Boolean,
    override val key: String,
    override val readonly: Boolean,
    override val errorText: String,
    override val placeholder: String,
    override val itemGroups: List<SelectComponentInfo.ItemGroup>,
    override val multipleSelection: Boolean,
    override val groupStyle: SelectComponentInfo.GroupStyle,
    override val regulation: SelectComponentInfo.Regulation,
    override val appearance: Appearance,
    override var selectionIds: List<String>,
) : SelectComponentInfo {

    /**
     * SelectComponentInfo types its appearance as this class, so every select component, the shop
     * select too, shares this shape. bottomSheet styles the sheet in which items are picked, and
     * placeHolderIconUrl may be null.
     */
    data class Appearance(
        val text: TextAppearance,
        val itemTitle: TextAppearance,
        val placeholderTextColor: Int,
        val placeHolderIconUrl: String?,
        val iconTintColor: Int,
        val margin: MarginAppearance,
        val padding: PaddingAppearance,
        val elementPadding: PaddingAppearance,
        val backgroundShape: BackgroundShapeAppearance,
        val backgroundTintShape: BackgroundShapeAppearance,
        val error: ErrorAppearance,
        val bottomSheet: BottomSheetAppearance,
    ) : java.io.Serializable

    /**
     * CREATOR restores the component from a Parcel through java deserialization.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputSelectComponentInfo> = SerializableParcelable.creator()
    }
}
