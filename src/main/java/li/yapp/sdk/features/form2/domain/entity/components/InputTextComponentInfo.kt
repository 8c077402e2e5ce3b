/*
 * A single text input whose typed text is held in the mutable value. Its Type chooses the Android
 * input type bits, an optional key listener that limits the characters, extra input filters and
 * the end icon's action, so a view can set up its field from the type alone. The component counts
 * as answered when value is non-empty.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.SerializableParcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/** A one-line text input; [value] holds what was typed. */
data class InputTextComponentInfo(
    override val widthPercent: Float,
    override val name: String,
    override val required: Boolean,
    override val key: String,
    override val readonly: Boolean,
    override val errorText: String,
    val placeholder: String,
    val type: Type,
    val appearance: Appearance,
    var value: String,
) : InputComponentInfo {

    override fun hasValue(): Boolean = value.isNotEmpty()

    /**
     * A 5-character password shows as five bullets, which reveals its length but not its text.
     */
    override fun getDisplayText(context: Context): String =
        if (type == Type.Password) "•".repeat(value.length) else value

    /** The kind of text: keyboard, accepted characters, length limit and end icon. */
    enum class Type(val inputType: Int) {
        Text(InputType.TYPE_CLASS_TEXT),
        MultiLine(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE),
        Email(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        Password(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD),
        Tel(InputType.TYPE_CLASS_PHONE),
        Number(InputType.TYPE_CLASS_NUMBER),
        /**
         * ZipCode shares Number's input class and differs only by its key listener and length
         * filter below.
         */
        ZipCode(InputType.TYPE_CLASS_NUMBER),
        Url(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI),
        /**
         * Barcode uses the plain text class like Text and differs only in its icon action.
         */
        Barcode(InputType.TYPE_CLASS_TEXT);

        /** Zip codes are typed as 123-4567, so the digits and the hyphen are accepted. */
        val keyListener: KeyListener?
            get() = when (this) {
                ZipCode -> DigitsKeyListener.getInstance("0123456789-")
                // Phone numbers may also hold + besides digits and hyphens.
                Tel -> DigitsKeyListener.getInstance("0123456789-+")
                else -> null
            }

        val additionalInputFilters: List<InputFilter>
            get() = when (this) {
                // Eight characters fit a seven-digit code with its one hyphen, as in 123-4567.
                ZipCode -> listOf(InputFilter.LengthFilter(8))
                else -> emptyList()
            }

        /**
         * MultiLine, Number and ZipCode fall to the else branch and get no icon.
         */
        val iconAction: IconAction
            get() = when (this) {
                Password -> IconAction.VisibilityToggle
                Barcode -> IconAction.BarcodeReader
                Text, Email, Tel, Url -> IconAction.ClearText
                else -> IconAction.None
            }

        /**
         * A sealed class of singletons, so a when over IconAction can list every case without an
         * else.
         */
        sealed class IconAction {
            object None : IconAction()
            object ClearText : IconAction()
            object VisibilityToggle : IconAction()
            object BarcodeReader : IconAction()
        }
    }

    enum class BackgroundEffect { None, Blur }

    data class Appearance(
        val text: TextAppearance,
        val itemTitle: TextAppearance,
        val placeholderTextColor: Int,
        val textTintColor: Int,
        val iconTintColor: Int,
        val margin: MarginAppearance,
        val padding: PaddingAppearance,
        val elementPadding: PaddingAppearance,
        val backgroundShape: BackgroundShapeAppearance,
        val backgroundTintShape: BackgroundShapeAppearance,
        val backgroundEffect: BackgroundEffect,
        val error: ErrorAppearance,
    ) : java.io.Serializable

    /**
     * CREATOR restores the component, value included, from a Parcel through java deserialization.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputTextComponentInfo> = SerializableParcelable.creator()
    }
}
