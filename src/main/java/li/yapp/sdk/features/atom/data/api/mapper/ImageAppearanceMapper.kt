/*
 * Maps an optional image definition to an Image appearance, replacing unknown or empty strings
 * with fixed defaults.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Image

class ImageAppearanceMapper {
    fun mapToEntity(json: AtomPropertyJSON.Image?): Image {
        val image = json ?: AtomPropertyJSON.Image()
        // trimType is Inscribed only for "inscribed", otherwise Circumscribed. The no-image color
        // falls back to Color.LTGRAY when empty or unreadable, unknown errorContent gives NoImage,
        // and width is passed on without dp.
        return Image(
            aspectRatio = image.aspectRatio.toRatio(),
            trimType = if (image.trimType == "inscribed") Image.TrimType.Inscribed else Image.TrimType.Circumscribed,
            cornerRadius = image.cornerRadius.dp,
            verticalAlignment = image.verticalAlignment.toVerticalAlignment(),
            noImageBackgroundColor = image.noImageBackgroundColor.toColor(Color.LTGRAY),
            errorContent = when (image.errorContent) {
                "solid_space" -> Image.ErrorContent.SolidSpace
                "nothing" -> Image.ErrorContent.Nothing
                "default_image" -> Image.ErrorContent.DefaultImage
                else -> Image.ErrorContent.NoImage
            },
            width = image.width,
        )
    }
}
