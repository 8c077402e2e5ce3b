/*
 * Holds the category chosen across the drill-down screens and routes navigation to callback. setup
 * records the starting selection in both initialSelectedCategory and the selectedCategory flow.
 * selectCategory then either opens a category's children or commits the category as the new
 * parameter.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryChildFragment

internal class YLValviLiaCategoryViewModel @AssistedInject constructor(@Assisted private val callback: Callback) : ViewModel(), YLValviLiaCategoryChildFragment.CategorySelectListener {
    @AssistedFactory
    interface Factory {
        fun create(callback: Callback): YLValviLiaCategoryViewModel
    }
    interface Callback {
        fun closeCategory()
        fun goChild(parent: QueryParamInfo.SingleSelectionParam)
        fun changeParam(category: QueryParamInfo.SingleSelectionParam)
        fun backCategory(position: Int)
    }

    private val categoryFlow = MutableStateFlow<QueryParamInfo.SingleSelectionParam?>(null)

    val selectedCategory: StateFlow<QueryParamInfo.SingleSelectionParam?> = categoryFlow

    var initialSelectedCategory: QueryParamInfo.SingleSelectionParam? = null
        private set

    fun setup(selectCategory: QueryParamInfo.SingleSelectionParam?) {
        initialSelectedCategory = selectCategory
        categoryFlow.value = selectCategory
    }

    override fun backCategory(position: Int) {
        // A negative position has no level to return to, so the category view closes instead.
        if (position < 0) {
            callback.closeCategory()
        } else {
            callback.backCategory(position)
        }
    }

    override fun selectCategory(category: QueryParamInfo.SingleSelectionParam, goChild: Boolean) {
        category.toString()
        if (goChild && category.children.isNotEmpty()) {
            // 選択しているカテゴリは依存プロパティを更新
            if (selectedCategory.value?.idBreadCrumb?.contains(category.value.id) != true) {
                categoryFlow.value = category
            }
            callback.goChild(category)
        } else {
            // 選択しているカテゴリを更新
            categoryFlow.value = category
            // Leaves, and any category picked with goChild as false, become the selection and are
            // reported through changeParam.
            callback.changeParam(category)
        }
    }

    companion object
}
