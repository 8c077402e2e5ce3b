/*
 * Derives one category row's selected state from a shared selected-category flow by comparing ids,
 * exposes it as LiveData, and maps that boolean through the list appearance settings into
 * background, title color, size, style and icon visibility.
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
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

data class YLValviLiaCategoryParentCell(
    val applicationContext: Context,
    val initialSelectedCategory: QueryParamInfo.SingleSelectionParam?,
    val selectCategoryFlow: StateFlow<QueryParamInfo.SingleSelectionParam?>,
    val category: QueryParamInfo.SingleSelectionParam,
    val appearance: SearchSelectionAppearance
) {
    /**
     * Runs only when the flow already holds a value and the initial selection's id differs from
     * this cell's (a null initial selection counts as differing); e.g. initial id A, cell id B:
     * false, then live comparisons.
     */
    private val selectedFlow =
        if (
            selectCategoryFlow.value != null
            && initialSelectedCategory?.value?.id != category.value.id
        ) {
            // Another category was selected initially, so start out unselected
            flow {
                emit(false)
                emitAll(selectCategoryFlow.map { it?.value?.id == category.value.id })
            }
        } else selectCategoryFlow.map { it?.value?.id == category.value.id }

    private val selected = selectedFlow.asLiveData()

    /**
     * Every styling property maps the same selected LiveData, so all change together.
     */
    val background: LiveData<Drawable> = selected.map { isSelected -> ColorDrawable(appearance.list.getBackgroundColor(isSelected)) }
    val textColor = selected.map { appearance.list.getTitleColor(it) }
    val textSize = selected.map { appearance.list.getTitleSize(applicationContext.resources, it) }
    val textStyle = selected.map { appearance.list.getTitleStyle(it) }
    /**
     * INVISIBLE keeps the icon's layout space when unselected.
     */
    val iconVisibility = selected.map { selected -> if (selected) View.VISIBLE else View.INVISIBLE }
}
