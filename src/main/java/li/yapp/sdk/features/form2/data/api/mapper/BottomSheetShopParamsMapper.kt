/*
 * Builds a shop select the same way as the plain select mapper and reuses its item groups and
 * appearance. It also adds locationMap, which maps each item id to a LatLng for items that have
 * both coordinates.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import javax.inject.Inject

/** Maps a shop select component; the shops with a position can be sorted by distance. */
class BottomSheetShopParamsMapper @Inject constructor(
    private val application: Application,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {
    /**
     * Group style and maxCount are handled as in BottomSheetParamsMapper: only "tab" or "section"
     * choose a style, and a missing max_count becomes Int.MAX_VALUE.
     */
    fun mapToEntity(json: FormLayoutInfoJSON.Component, design: FormDesign) = InputShopSelectComponentInfo(
        widthPercent = json.widthPercent,
        name = json.name,
        required = json.required,
        key = json.key,
        readonly = json.readonly,
        errorText = json.errorText,
        placeholder = json.placeholder,
        itemGroups = bottomSheetParamsMapper.mapItemGroups(json),
        multipleSelection = json.multipleSelection,
        groupStyle = when (json.groupStyle) {
            "tab" -> SelectComponentInfo.GroupStyle.Tab
            "section" -> SelectComponentInfo.GroupStyle.Section
            else -> SelectComponentInfo.GroupStyle.None
        },
        regulation = SelectComponentInfo.Regulation(json.maxCount ?: Int.MAX_VALUE),
        appearance = bottomSheetParamsMapper.mapAppearance(design),
        locationMap = json.itemGroups.flatMap { it.items }.mapNotNull { item ->
            val latitude = item.latitude ?: return@mapNotNull null
            // An item missing either coordinate is skipped. Items A(35.0, 139.0) and B(null,
            // 139.0) give only A → LatLng(35.0, 139.0).
            val longitude = item.longitude ?: return@mapNotNull null
            // toMap keeps the last pair when two items share an id.
            item.id to LatLng(latitude, longitude)
        }.toMap(),
        selectionIds = json.selectionIds,
    )
}
