/*
 * Maps a text input component to InputTextComponentInfo, turning its input_type string into a Type
 * and taking all styling from the shared FormDesign. AddressParamsMapper also calls it for the zip
 * code, city and address line parts.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import javax.inject.Inject

class InputTextParamsMapper @Inject constructor(private val application: Application) {
    /**
     * json.value is passed on as the initial value, and an empty string means nothing is
     * prefilled. The background effect is Blur only when the design's background_effect was
     * exactly "blur". The same inputShape serves as both background and tint shape.
     */
    fun mapToEntity(json: FormLayoutInfoJSON.Component, design: FormDesign) = InputTextComponentInfo(
        widthPercent = json.widthPercent,
        name = json.name,
        required = json.required,
        key = json.key,
        readonly = json.readonly,
        errorText = json.errorText,
        placeholder = json.placeholder,
        type = mapType(json.inputType),
        appearance = InputTextComponentInfo.Appearance(
            text = design.text(),
            itemTitle = design.text(12f, design.accentColor),
            placeholderTextColor = design.placeholderTextColor,
            textTintColor = design.accentColor,
            iconTintColor = design.accentColor,
            margin = design.margin,
            padding = design.padding,
            elementPadding = design.padding,
            backgroundShape = design.inputShape,
            backgroundTintShape = design.inputShape,
            backgroundEffect = if (design.blur) InputTextComponentInfo.BackgroundEffect.Blur else InputTextComponentInfo.BackgroundEffect.None,
            error = design.error,
        ),
        value = json.value,
    )

    /**
     * Both "multi_line" and "textarea" give MultiLine. An empty or unknown input_type falls back
     * to plain Text. "zip_code" is the value AddressParamsMapper forces for its zip code part.
     */
    private fun mapType(type: String): InputTextComponentInfo.Type = when (type) {
        "multi_line", "textarea" -> InputTextComponentInfo.Type.MultiLine
        "email" -> InputTextComponentInfo.Type.Email
        "password" -> InputTextComponentInfo.Type.Password
        "tel" -> InputTextComponentInfo.Type.Tel
        "number" -> InputTextComponentInfo.Type.Number
        "zip_code" -> InputTextComponentInfo.Type.ZipCode
        "url" -> InputTextComponentInfo.Type.Url
        "barcode" -> InputTextComponentInfo.Type.Barcode
        else -> InputTextComponentInfo.Type.Text
    }
}
