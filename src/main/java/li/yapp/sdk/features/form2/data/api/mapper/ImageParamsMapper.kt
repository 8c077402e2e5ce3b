/*
 * Maps an image component: width, image URL and aspect ratio are copied as given, with aspect
 * ratio 0 when absent, plus the shared margin.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import javax.inject.Inject

class ImageParamsMapper @Inject constructor(private val application: Application) {
    fun mapToEntity(json: FormLayoutInfoJSON.Component, design: FormDesign) = ImageComponentInfo(
        widthPercent = json.widthPercent,
        imageUrl = json.imageUrl,
        aspectRatio = json.aspectRatio,
        appearance = ImageComponentInfo.Appearance(margin = design.margin),
    )
}
