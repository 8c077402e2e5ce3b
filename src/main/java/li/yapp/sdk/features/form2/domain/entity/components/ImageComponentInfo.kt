/*
 * An image element of a form row with its URL, aspect ratio and margin, passed through Bundles as
 * one serialized value.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.SerializableParcelable

/** An image shown in the form; [aspectRatio] is width / height (0 when unknown). */
data class ImageComponentInfo(
    override val widthPercent: Float,
    val imageUrl: String,
    val aspectRatio: Float,
    val appearance: Appearance,
) : ComponentInfo {
    data class Appearance(
        val margin: MarginAppearance,
    ) : java.io.Serializable

    /**
     * CREATOR reads the serialized value back, and a Bundle could not restore the component
     * without it.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageComponentInfo> = SerializableParcelable.creator()
    }
}
