/*
 * Gson model of a form's layout: a title, a tracking name, one appearance block, list-page
 * tracking, and pages made of rows of components. Composite components nest further Component
 * objects in fields, so one class describes both a component and its parts. Every constructor
 * parameter has a default, which gives each class a no-argument constructor. A key missing from
 * the JSON therefore keeps its default: an empty string or list, false, null for maxCount and the
 * coordinates, 1.0 for widthPercent, and true for showConfirm. The mapper treats those empty
 * values as "not set", for example an empty colour or background image URL.
 */
package li.yapp.sdk.features.form2.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * フォームのレイアウト情報の JSON。FromLayoutInfoMapper が FormLayoutInfo へ読み替える。
 */
@Keep
data class FormLayoutInfoJSON(
    val title: String = "",
    @SerializedName("tracking_screen_name")
    val trackingScreenName: String = "",
    val appearance: Appearance = Appearance(),
    @SerializedName("list_page_event_tracking")
    val listPageEventTracking: EventTracking = EventTracking(),
    val pages: List<Page> = emptyList(),
) {
    /** Colours as "#RRGGBB" / "#AARRGGBB"; an empty value keeps the app's default. */
    @Keep
    data class Appearance(
        @SerializedName("show_list")
        val showList: Boolean = false,
        @SerializedName("show_confirm")
        val showConfirm: Boolean = true,
        @SerializedName("background_color")
        val backgroundColor: String = "",
        @SerializedName("background_image_url")
        val backgroundImageUrl: String = "",
        @SerializedName("text_color")
        val textColor: String = "",
        @SerializedName("accent_color")
        val accentColor: String = "",
        @SerializedName("input_background_color")
        val inputBackgroundColor: String = "",
        @SerializedName("button_color")
        val buttonColor: String = "",
        @SerializedName("button_text_color")
        val buttonTextColor: String = "",
        @SerializedName("error_color")
        val errorColor: String = "",
        @SerializedName("background_effect")
        val backgroundEffect: String = "",
    )

    /**
     * A category and label pair used both per page and for the list page. FromLayoutInfoMapper
     * copies it unchanged into EventTrackingSettings.
     */
    @Keep
    data class EventTracking(
        val category: String = "",
        val label: String = "",
    )

    /**
     * The mapper keeps every page, even one whose rows all turn out empty after mapping.
     */
    @Keep
    data class Page(
        val title: String = "",
        @SerializedName("event_tracking")
        val eventTracking: EventTracking = EventTracking(),
        val rows: List<Row> = emptyList(),
    )

    /**
     * A row lists its components in order, and each component carries its own widthPercent. A row
     * whose components all fail to map is dropped by FromLayoutInfoMapper.
     */
    @Keep
    data class Row(
        val components: List<Component> = emptyList(),
    )

    /**
     * One component; [type] is text, image, input_text, select, shop_select, date, address or
     * name. Composite inputs (date, address, name) hold their parts in [fields], each part keyed
     * by its [role] (zip_code, prefecture, city, address1..3, last_name, first_name,
     * last_name_kana, first_name_kana).
     */
    @Keep
    data class Component(
        val type: String = "",
        val role: String = "",
        @SerializedName("width_percent")
        val widthPercent: Float = 1.0f,
        val name: String = "",
        val key: String = "",
        val required: Boolean = false,
        val readonly: Boolean = false,
        @SerializedName("error_text")
        val errorText: String = "",
        val placeholder: String = "",
        val text: String = "",
        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("aspect_ratio")
        val aspectRatio: Float = 0f,
        @SerializedName("input_type")
        val inputType: String = "",
        val value: String = "",
        @SerializedName("date_parts")
        val dateParts: List<String> = emptyList(),
        @SerializedName("multiple_selection")
        val multipleSelection: Boolean = false,
        @SerializedName("group_style")
        val groupStyle: String = "",
        @SerializedName("max_count")
        val maxCount: Int? = null,
        @SerializedName("item_groups")
        val itemGroups: List<ItemGroup> = emptyList(),
        @SerializedName("selection_ids")
        val selectionIds: List<String> = emptyList(),
        val fields: List<Component> = emptyList(),
    )

    /**
     * A named group of choices for select and shop_select. The component's groupStyle ("tab" or
     * "section", anything else meaning none) decides how the mapper labels the grouping.
     */
    @Keep
    data class ItemGroup(
        val name: String = "",
        val items: List<Item> = emptyList(),
    )

    /**
     * BottomSheetParamsMapper keeps only id, name and description. latitude and longitude are read
     * only by BottomSheetShopParamsMapper, and only when both are present.
     */
    @Keep
    data class Item(
        val id: String = "",
        val name: String = "",
        val description: String = "",
        val latitude: Double? = null,
        val longitude: Double? = null,
    )
}
