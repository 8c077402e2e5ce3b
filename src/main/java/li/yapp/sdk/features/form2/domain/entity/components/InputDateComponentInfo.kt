/*
 * Models a date input made of one or more fields, each holding its year, month and day as strings
 * that can be changed in place. The component counts as answered when any one field is complete.
 * Its display text joins the non-empty field texts with " - ". Each field asks only for the parts
 * in its inputType and shows those parts joined by slashes. Both the component and each field can
 * pass through a Bundle as a serialized value.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.SerializableParcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/** One or more date fields (e.g. a period); each field asks for its year, month and/or day. */
data class InputDateComponentInfo(
    override val widthPercent: Float,
    override val name: String,
    override val required: Boolean,
    val fields: List<Field>,
    val appearance: Appearance,
) : CompositeInputComponentInfo {

    /**
     * The fields themselves are the parts of the composite, so the composite key is the field keys
     * joined by "|".
     */
    override val components: List<InputComponentInfo>
        get() = fields

    /**
     * One complete field is enough. With two fields where only the first has every asked part
     * filled, the component has a value.
     */
    override fun hasValue(): Boolean = fields.any { it.hasValue() }

    /**
     * Empty field texts are dropped before joining, so a period with only its first date set shows
     * that date alone, with no dash.
     */
    override fun getDisplayText(context: Context): String =
        fields.map { it.getDisplayText(context) }.filter { it.isNotEmpty() }.joinToString(" - ")

    /**
     * A field's inputType is a set of these values. A field with only Year and Month has no day to
     * fill or to show.
     */
    enum class InputType { Year, Month, Day }

    data class Field(
        override val widthPercent: Float,
        override val name: String,
        override val required: Boolean,
        override val key: String,
        override val readonly: Boolean,
        override val errorText: String,
        val inputType: Set<InputType>,
        var year: String,
        var month: String,
        var day: String,
    ) : InputComponentInfo {
        /** Every asked part is filled. */
        override fun hasValue(): Boolean =
            (!inputType.contains(InputType.Year) || year.isNotEmpty()) &&
                (!inputType.contains(InputType.Month) || month.isNotEmpty()) &&
                (!inputType.contains(InputType.Day) || day.isNotEmpty())

        /**
         * Unlike hasValue, this ignores inputType. It is true when any of the three strings is
         * non-empty, even a part the field does not ask for.
         */
        fun hasAnyValue(): Boolean = year.isNotEmpty() || month.isNotEmpty() || day.isNotEmpty()

        /**
         * Parts missing from inputType are left out, and asked parts that are empty stay as empty
         * strings. With Year and Month asked, year "2000" and month "" give "2000/".
         */
        override fun getDisplayText(context: Context): String =
            if (!hasAnyValue()) "" else listOfNotNull(
                year.takeIf { inputType.contains(InputType.Year) },
                month.takeIf { inputType.contains(InputType.Month) },
                day.takeIf { inputType.contains(InputType.Day) },
            ).joinToString("/")

        /**
         * CREATOR lets a single field be restored from a Parcel on its own.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Field> = SerializableParcelable.creator()
        }
    }

    data class Appearance(
        val margin: MarginAppearance,
        val text: TextAppearance,
        val itemTitle: TextAppearance,
        val placeholderTextColor: Int,
        val padding: PaddingAppearance,
        val backgroundShape: BackgroundShapeAppearance,
        val backgroundTintShape: BackgroundShapeAppearance,
        val error: ErrorAppearance,
    ) : java.io.Serializable

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputDateComponentInfo> = SerializableParcelable.creator()
    }
}
