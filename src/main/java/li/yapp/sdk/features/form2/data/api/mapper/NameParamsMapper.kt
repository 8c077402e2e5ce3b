/*
 * Turns a name component from the form layout JSON into an InputNameComponentInfo. It indexes the
 * component's fields by role and needs both a last_name and a first_name field. Each field found
 * is mapped through InputTextParamsMapper with the same design. The kana fields are optional and
 * stay null when their role is absent, and only the design's margin is used for the name's own
 * appearance.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import javax.inject.Inject

/** Maps a name component: last and first name and, when given, their kana. */
class NameParamsMapper @Inject constructor(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
) {
    fun mapToEntity(json: FormLayoutInfoJSON.Component, design: FormDesign): InputNameComponentInfo? {
        // associateBy keeps the last field for each role, so when a role repeats only its last
        // occurrence is mapped.
        val byRole = json.fields.associateBy { it.role }
        // If either name part is missing, no entity is built and the caller gets null instead of a
        // half-filled component.
        val lastName = byRole["last_name"] ?: return null
        val firstName = byRole["first_name"] ?: return null
        return InputNameComponentInfo(
            widthPercent = json.widthPercent,
            name = json.name,
            required = json.required,
            lastNameFieldInfo = inputTextParamsMapper.mapToEntity(lastName, design),
            firstNameFieldInfo = inputTextParamsMapper.mapToEntity(firstName, design),
            lastNameKanaFieldInfo = byRole["last_name_kana"]?.let { inputTextParamsMapper.mapToEntity(it, design) },
            firstNameKanaFieldInfo = byRole["first_name_kana"]?.let { inputTextParamsMapper.mapToEntity(it, design) },
            appearance = InputNameComponentInfo.Appearance(margin = design.margin),
        )
    }
}
