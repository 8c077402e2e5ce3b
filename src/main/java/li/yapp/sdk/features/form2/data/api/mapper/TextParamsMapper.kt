/*
 * Builds a TextComponentInfo from a layout JSON component. Width and text come from the JSON, and
 * text style, margin and padding come from the form design.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import javax.inject.Inject

class TextParamsMapper @Inject constructor(private val application: Application) {
    /**
     * Only the fill colour is set, and it is always transparent, so corner radius, border and
     * underline keep their zero defaults.
     */
    fun mapToEntity(json: FormLayoutInfoJSON.Component, design: FormDesign) = TextComponentInfo(
        widthPercent = json.widthPercent,
        text = json.text,
        appearance = TextComponentInfo.Appearance(
            text = design.text(),
            margin = design.margin,
            padding = design.padding,
            backgroundShape = BackgroundShapeAppearance(color = android.graphics.Color.TRANSPARENT),
        ),
    )
}
