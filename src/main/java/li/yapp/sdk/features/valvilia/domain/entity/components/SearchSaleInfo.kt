/*
 * Holds the on/off filter rows with their styling. It builds the background of each toggle button
 * from that button's checked state.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import li.yapp.sdk.features.valvilia.domain.entity.appearance.TextAppearance

/**
 * 絞り込み画面のオン / オフ条件 (セール中・在庫ありなど)
 */
data class SearchSaleInfo(
    val title: String,
    val toggles: List<QueryParamInfo.Toggle>,
    val titleAppearance: TextAppearance,
    val appearance: Appearance,
) {
    /**
     * Pairs each text and box property with a selected and an unselected value.
     * getBackgroundDrawable reads only the background and border colour pairs.
     */
    data class Appearance(
        val selectedTextSize: Float,
        val selectedTextColor: Int,
        val selectedTextWeight: Int,
        val unselectedTextSize: Float,
        val unselectedTextColor: Int,
        val unselectedTextWeight: Int,
        val selectedBackgroundColor: Int,
        val unselectedBackgroundColor: Int,
        val selectedBorderColor: Int,
        val unselectedBorderColor: Int,
    )

    /**
     * A rounded box in the checked or unchecked colours, with a 1dp border.
     */
    fun getBackgroundDrawable(resources: Resources, isChecked: Boolean): Drawable {
        val metrics = resources.displayMetrics
        /**
         * Each call returns a new drawable, so setting it on one button never changes another
         * button's colours.
         */
        return GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP, metrics)
            setColor(if (isChecked) appearance.selectedBackgroundColor else appearance.unselectedBackgroundColor)
            // The stroke width is 1dp converted to pixels and truncated. On a 3x screen it is 3px;
            // on a 1.5x screen, 1.5 truncates to 1px.
            setStroke(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics).toInt(),
                if (isChecked) appearance.selectedBorderColor else appearance.unselectedBorderColor,
            )
        }
    }

    companion object {
        private const val CORNER_RADIUS_DP = 4f
    }
}
