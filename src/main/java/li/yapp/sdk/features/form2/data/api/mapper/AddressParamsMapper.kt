/*
 * Builds one address entity from the parts nested in an address component, finding each part by
 * its role. Text parts go through InputTextParamsMapper and the prefecture goes through
 * BottomSheetParamsMapper, so every part takes the same FormDesign styling as a standalone input.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import javax.inject.Inject

/** Maps an address component: zip code, prefecture (a select), city and up to 3 address lines. */
class AddressParamsMapper @Inject constructor(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {
    /**
     * The result is null when zip_code, prefecture or city is missing, and FromLayoutInfoMapper
     * then drops the whole component. The address component's own key, placeholder and readonly
     * are not used, and only its parts carry keys.
     */
    fun mapToEntity(json: FormLayoutInfoJSON.Component, design: FormDesign): InputAddressComponentInfo? {
        // If two parts share a role, associateBy keeps the last one.
        val byRole = json.fields.associateBy { it.role }
        val zipCode = byRole["zip_code"] ?: return null
        val prefecture = byRole["prefecture"] ?: return null
        val city = byRole["city"] ?: return null
        // The zip code part is copied with inputType "zip_code", so it always maps to the ZipCode
        // text type, whatever the JSON says. Each of address1 to address3 is null when no part has
        // its role.
        return InputAddressComponentInfo(
            widthPercent = json.widthPercent,
            name = json.name,
            required = json.required,
            zipCodeFieldInfo = inputTextParamsMapper.mapToEntity(zipCode.copy(inputType = "zip_code"), design),
            prefectureFieldInfo = bottomSheetParamsMapper.mapToEntity(prefecture, design),
            cityFieldInfo = inputTextParamsMapper.mapToEntity(city, design),
            address1FieldInfo = byRole["address1"]?.let { inputTextParamsMapper.mapToEntity(it, design) },
            address2FieldInfo = byRole["address2"]?.let { inputTextParamsMapper.mapToEntity(it, design) },
            address3FieldInfo = byRole["address3"]?.let { inputTextParamsMapper.mapToEntity(it, design) },
            appearance = InputAddressComponentInfo.Appearance(margin = design.margin),
        )
    }
}
