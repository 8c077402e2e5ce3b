/*
 * Maps a date component to one or more date fields. Each field takes its prefilled year, month and
 * day from its own value, and its set of editable parts from dateParts. Styling comes from the
 * shared FormDesign.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import javax.inject.Inject

/** Maps a date component; a value is given as yyyy-MM-dd (parts may be missing). */
class DateParamsMapper @Inject constructor(private val application: Application) {
    /**
     * The component's name, width and required flag describe the whole date, while each field
     * keeps its own key, readonly flag and error text.
     */
    fun mapToEntity(json: FormLayoutInfoJSON.Component, design: FormDesign): InputDateComponentInfo {
        // A date component without nested fields becomes a single field built from the component
        // itself, so its own key and value are used.
        val fields = json.fields.ifEmpty { listOf(json) }
        return InputDateComponentInfo(
            widthPercent = json.widthPercent,
            name = json.name,
            required = json.required,
            fields = fields.map { field ->
                val parts = field.value.split("-")
                // The value is split on "-" and read by position. A value with two dash-separated
                // parts fills year and month and leaves day empty. An empty value splits into one
                // empty part, so all three stay empty.
                InputDateComponentInfo.Field(
                    widthPercent = field.widthPercent,
                    name = field.name,
                    required = field.required,
                    key = field.key,
                    readonly = field.readonly,
                    errorText = field.errorText,
                    inputType = mapInputType(field.dateParts),
                    year = parts.getOrNull(0).orEmpty(),
                    month = parts.getOrNull(1).orEmpty(),
                    day = parts.getOrNull(2).orEmpty(),
                )
            },
            appearance = InputDateComponentInfo.Appearance(
                margin = design.margin,
                text = design.text(),
                itemTitle = design.text(12f, design.accentColor),
                placeholderTextColor = design.placeholderTextColor,
                padding = design.padding,
                backgroundShape = design.inputShape,
                backgroundTintShape = design.inputShape,
                error = design.error,
            ),
        )
    }

    /**
     * Unknown part names are dropped. If no name is recognised, including an empty list, every
     * InputType is allowed. ["year", "month"] gives {Year, Month}, and ["week"] gives all values.
     */
    private fun mapInputType(parts: List<String>): Set<InputDateComponentInfo.InputType> =
        parts.mapNotNull {
            // The names are matched exactly and in lower case.
            when (it) {
                "year" -> InputDateComponentInfo.InputType.Year
                "month" -> InputDateComponentInfo.InputType.Month
                "day" -> InputDateComponentInfo.InputType.Day
                else -> null
            }
        }.toSet().ifEmpty { InputDateComponentInfo.InputType.values().toSet() }
}
