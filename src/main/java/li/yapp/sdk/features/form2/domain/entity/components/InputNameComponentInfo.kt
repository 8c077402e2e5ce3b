/*
 * A name input whose parts are separate text inputs, each sent under its own key. The kana parts
 * may be null. Its display text puts the name on one line and any kana on a second line.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.SerializableParcelable

/** A person's name: last and first name, and optionally their kana readings. */
data class InputNameComponentInfo(
    override val widthPercent: Float,
    override val name: String,
    override val required: Boolean,
    val lastNameFieldInfo: InputTextComponentInfo,
    val firstNameFieldInfo: InputTextComponentInfo,
    val lastNameKanaFieldInfo: InputTextComponentInfo?,
    val firstNameKanaFieldInfo: InputTextComponentInfo?,
    val appearance: Appearance,
) : CompositeInputComponentInfo {

    /**
     * Only the non-null parts are listed, in the order last, first, last kana, first kana, and
     * this order also sets the joined composite key.
     */
    override val components: List<InputComponentInfo>
        get() = listOfNotNull(lastNameFieldInfo, firstNameFieldInfo, lastNameKanaFieldInfo, firstNameKanaFieldInfo)

    /**
     * Any one typed part, even a single kana, makes the name count as answered.
     */
    override fun hasValue(): Boolean = components.any { it.hasValue() }

    /** "Last First" and, when given, the kana on the next line. */
    override fun getDisplayText(context: Context): String {
        // Empty parts are dropped before joining. Last name "A" with an empty first name gives "A"
        // with no trailing space.
        val standard = listOf(lastNameFieldInfo.value, firstNameFieldInfo.value).filter { it.isNotEmpty() }.joinToString(" ")
        val kana = listOfNotNull(lastNameKanaFieldInfo?.value, firstNameKanaFieldInfo?.value).filter { it.isNotEmpty() }.joinToString(" ")
        // With only kana "X" typed, the result is the standard line followed by "\nX", which here
        // is an empty first line.
        return if (kana.isEmpty()) standard else "$standard\n$kana"
    }

    data class Appearance(
        val margin: MarginAppearance,
    ) : java.io.Serializable

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputNameComponentInfo> = SerializableParcelable.creator()
    }
}
