/*
 * A static text element of a form row with its own text style, margin, padding and background, and
 * it takes no input. The whole value is parcelled as one serialized object, so it can travel
 * inside a serialized page.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.SerializableParcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/** A text shown in the form (headings, notes). */
data class TextComponentInfo(
    override val widthPercent: Float,
    val text: String,
    val appearance: Appearance,
) : ComponentInfo {
    /**
     * The nested appearance values are Serializable as well, because they are written together
     * with the component.
     */
    data class Appearance(
        val text: TextAppearance,
        val margin: MarginAppearance,
        val padding: PaddingAppearance,
        val backgroundShape: BackgroundShapeAppearance,
    ) : java.io.Serializable

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextComponentInfo> = SerializableParcelable.creator()
    }
}
