/*
 * Entry point of layout mapping. It resolves one FormDesign from the layout's appearance, walks
 * pages into rows into components, and sends each component to the mapper for its type. The list,
 * input and complete screen appearances are then built from the same design and app strings. The
 * component mappers only read the JSON and the design, so the output depends on nothing but the
 * JSON and the app's resources.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.net.Uri
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.IndicatorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.LineAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.R
import javax.inject.Inject

/**
 * Maps the form's layout JSON to [FormLayoutInfo]; each component goes to the mapper of its type,
 * and a component of an unknown type (or one missing its parts) is left out.
 */
class FromLayoutInfoMapper @Inject constructor(
    private val application: Application,
    private val textParamsMapper: TextParamsMapper,
    private val imageParamsMapper: ImageParamsMapper,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
    private val bottomSheetShopParamsMapper: BottomSheetShopParamsMapper,
    private val dateParamsMapper: DateParamsMapper,
    private val addressParamsMapper: AddressParamsMapper,
    private val nameParamsMapper: NameParamsMapper,
) {
    /**
     * Page titles and tracking settings are copied as given, and page order is kept. A page is
     * kept even when all of its rows are dropped.
     */
    fun mapToEntity(json: FormLayoutInfoJSON): FormLayoutInfo {
        // One FormDesign serves the whole layout, so a colour missing from the JSON falls back to
        // the same default in every component and screen.
        val design = FormDesign(application, json.appearance)
        // Within a row, a component that maps to null is removed. A row with nothing left is then
        // removed, so [text, unknown] becomes [text] and [unknown] disappears. An empty
        // background_image_url becomes null instead of an empty Uri. Screen titles are 18 bold,
        // button labels come from string resources, and the progress bar uses the accent colour.
        return FormLayoutInfo(
            title = json.title,
            trackingScreenName = json.trackingScreenName,
            pages = json.pages.map { page ->
                FormLayoutInfo.Page(
                    title = page.title,
                    rows = page.rows.map { row ->
                        FormLayoutInfo.Row(row.components.mapNotNull { mapComponent(it, design) })
                    }.filter { it.components.isNotEmpty() },
                    eventTrackingSettings = FormLayoutInfo.EventTrackingSettings(
                        page.eventTracking.category, page.eventTracking.label
                    ),
                )
            },
            appearance = FormLayoutInfo.Appearance(
                showList = json.appearance.showList,
                showConfirm = json.appearance.showConfirm,
                backgroundColor = design.backgroundColor,
                backgroundImageUrl = json.appearance.backgroundImageUrl.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) },
                progressBarColor = design.accentColor,
                list = ListScreenAppearance(
                    backgroundColor = design.backgroundColor,
                    title = design.text(18f, bold = true),
                    itemTitle = design.text(12f, design.accentColor),
                    itemText = design.text(),
                    placeholderTextColor = design.placeholderTextColor,
                    accessoryCheckIconColor = design.accentColor,
                    divider = LineAppearance(1, design.placeholderTextColor),
                    margin = design.margin,
                    padding = design.padding,
                    error = design.error,
                    buttonColor = design.buttonColor,
                    buttonTextColor = design.buttonTextColor,
                    registerButtonString = application.getString(R.string.send),
                    skipButtonString = application.getString(R.string.form2_skip_button_label),
                ),
                input = InputScreenAppearance(
                    backgroundColor = design.backgroundColor,
                    title = design.text(18f, bold = true),
                    indicator = IndicatorAppearance(design.placeholderTextColor, design.accentColor),
                    buttonColor = design.buttonColor,
                    buttonTextColor = design.buttonTextColor,
                    nextButtonString = application.getString(R.string.form2_next_button_label),
                    prevButtonString = application.getString(R.string.form2_prev_button_label),
                ),
                complete = CompleteScreenAppearance(
                    backgroundColor = design.backgroundColor,
                    title = design.text(18f, bold = true),
                    buttonColor = design.buttonColor,
                    buttonTextColor = design.buttonTextColor,
                    closeButtonString = application.getString(R.string.form2_close_button_label),
                ),
            ),
            listPageEventTrackingSettings = FormLayoutInfo.EventTrackingSettings(
                json.listPageEventTracking.category, json.listPageEventTracking.label
            ),
        )
    }

    /**
     * Types are matched as exact strings. An unknown or empty type gives null. The address mapper
     * also gives null when zip code, prefecture or city is missing.
     */
    private fun mapComponent(json: FormLayoutInfoJSON.Component, design: FormDesign): ComponentInfo? =
        when (json.type) {
            "text" -> textParamsMapper.mapToEntity(json, design)
            "image" -> imageParamsMapper.mapToEntity(json, design)
            "input_text" -> inputTextParamsMapper.mapToEntity(json, design)
            "select" -> bottomSheetParamsMapper.mapToEntity(json, design)
            "shop_select" -> bottomSheetShopParamsMapper.mapToEntity(json, design)
            "date" -> dateParamsMapper.mapToEntity(json, design)
            "address" -> addressParamsMapper.mapToEntity(json, design)
            "name" -> nameParamsMapper.mapToEntity(json, design)
            else -> null
        }
}
