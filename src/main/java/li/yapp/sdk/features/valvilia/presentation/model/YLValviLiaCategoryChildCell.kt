/*
 * Turns one child category row of a search selection list into observable view state. The init
 * block maps the shared selected-category flow into a single boolean LiveData, and each styling
 * property is derived from it, so all of them update together when the selection changes. Clicks
 * are passed back to the owner through the callback.
 */
package li.yapp.sdk.features.valvilia.presentation.model

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.R
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

data class YLValviLiaCategoryChildCell(
    val applicationContext: Context,
    val selectCategoryFlow: StateFlow<QueryParamInfo.SingleSelectionParam?>,
    val category: QueryParamInfo.SingleSelectionParam,
    val appearance: SearchSelectionAppearance,
    val callback: Callback,
) {

    /**
     * Receives this row's own category when it is tapped.
     */
    interface Callback {
        fun selectChildCategory(category: QueryParamInfo.SingleSelectionParam)
    }

    val background: LiveData<Drawable>

    val textColor: LiveData<Int>

    val textSize: LiveData<Float>

    val textStyle: LiveData<Int>

    val iconVisibility: LiveData<Int>

    val iconSrc: LiveData<Int>

    init {
        // True while this category lies on the breadcrumb of the selected category
        val isSelected: LiveData<Boolean> =
            selectCategoryFlow.map {
                // A null selection or a null breadcrumb gives false through the == true check. A
                // parent row also reads as selected when a descendant is chosen, because its id
                // appears in that breadcrumb.
                it?.idBreadCrumb?.contains(category.value.id) == true
            }.asLiveData()

        background = isSelected.map { selected ->
            ColorDrawable(appearance.list.getBackgroundColor(selected))
        }

        textColor = isSelected.map { selected ->
            appearance.list.getTitleColor(selected)
        }

        textSize = isSelected.map { selected ->
            appearance.list.getTitleSize(applicationContext.resources, selected)
        }

        textStyle = isSelected.map { selected ->
            appearance.list.getTitleStyle(selected)
        }

        // Rows with children always show their icon. Leaf rows show it only while selected.
        iconVisibility = isSelected.map { selected ->
            if (category.children.isEmpty() && !selected) View.INVISIBLE else View.VISIBLE
        }

        // Only a selected leaf gets the check. A selected parent keeps the arrow.
        iconSrc = isSelected.map { selected ->
            if (selected && category.children.isEmpty()) {
                R.drawable.ic_check
            } else {
                R.drawable.ic_arrow_right
            }
        }
    }

    /**
     * Fixed at construction and independent of selection. It uses the arrow colour for parents and
     * the check colour for leaves, matching the icons chosen above.
     */
    val iconTintColor: Int =
        if (category.children.isNotEmpty()) appearance.list.accessoryArrowIconColor else appearance.list.accessoryCheckIconColor

    fun onClickChildCategory() {
        callback.selectChildCategory(category)
    }
}
