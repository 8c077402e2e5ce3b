/*
 * Drives one level of a category drill-down: position 0 shows the root categoryInfo, and deeper
 * positions follow lastCategory's id breadcrumb down to that level. setup must run before
 * loadCategories, which otherwise throws IllegalStateException. loadCategories then publishes a
 * title, a parent cell and child cells through LiveData. Clicks on back, the parent or a child are
 * forwarded to callback, and isClickingButton lets only the first of them through.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.app.Application
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryParentCell

internal class YLValviLiaCategoryChildViewModel @AssistedInject constructor(
    application: Application,
    @Assisted private val titleLabel: String,
    @Assisted private val categoryInfo: QueryParamInfo.SingleSelectionParam,
    @Assisted val position: Int,
    @Assisted val callback: Callback,
) : AndroidViewModel(application), YLValviLiaCategoryChildCell.Callback {
    @AssistedFactory
    interface Factory {
        fun create(
            titleLabel: String,
            categoryInfo: QueryParamInfo.SingleSelectionParam,
            position: Int,
            callback: Callback
        ): YLValviLiaCategoryChildViewModel
    }
    interface Callback {
        fun backCategory(position: Int)
        fun selectCategory(category: QueryParamInfo.SingleSelectionParam, goChild: Boolean)
    }

    val categoryTitle = MutableLiveData<String>()
    val parentCategory = MutableLiveData<YLValviLiaCategoryParentCell?>()
    val childCategory = MutableLiveData<List<YLValviLiaCategoryChildCell>?>()
    var lastCategory: QueryParamInfo.SingleSelectionParam? = null
    /**
     * Set by the first accepted click. Nothing in this class clears it, so later clicks on the
     * same instance are ignored.
     */
    var isClickingButton = false

    var appearance: SearchSelectionAppearance? = null
        private set
    private var parentViewModel: YLValviLiaCategoryViewModel? = null
    fun loadCategories() {
        val parentViewModel = parentViewModel ?: throw IllegalStateException()
        val appearance = appearance ?: throw IllegalStateException()

        // This is 0 when lastCategory or its breadcrumb is null, and then only position 0 shows
        // anything.
        val idBreadCrumbSize = lastCategory?.idBreadCrumb?.size?:0
        val (title, parent) = when (position) {
            0 -> titleLabel to categoryInfo
            in 1..< idBreadCrumbSize -> {
                var category = categoryInfo
                // Walks down from the root, at each level taking the child whose id equals
                // breadcrumb entry i; if none matches, category stays at the previous level. With
                // breadcrumb ids [r, a, b] and position 2, this goes from the root to a to b and
                // uses b's label.
                for (i in 1..position) {
                    val children = category.children
                    val id = lastCategory?.idBreadCrumb?.get(i)
                    children.forEach {
                        if (it.value.id == id) {
                            category = it
                        }
                    }
                }
                category.label to category
            }

            else -> "" to null
        }
        // Positions past the breadcrumb give an empty title and a null parent, so the parent cell
        // and the child list are both cleared.
        categoryTitle.value = title

        // The parent cell gets a delegating wrapper whose children list is empty, so the parent is
        // shown as a selectable entry of its own.
        parentCategory.value = parent?.let {
            YLValviLiaCategoryParentCell(
                getApplication<Application>().applicationContext,
                parentViewModel.initialSelectedCategory,
                parentViewModel.selectedCategory,
                // 親セルには子カテゴリを持たせない
                object : QueryParamInfo.SingleSelectionParam by it {
                    override val children: List<QueryParamInfo.SingleSelectionParam>
                        get() = emptyList()
                },
                appearance,
            )
        }

        childCategory.value = parent?.children?.map {
            YLValviLiaCategoryChildCell(
                getApplication<Application>().applicationContext,
                parentViewModel.selectedCategory,
                it,
                appearance,
                this,
            )
        }
    }

    fun onBackClick() {
        if (!isClickingButton) {
            isClickingButton = true
            // Asks for the previous level; at position 0 this passes -1.
            callback.backCategory(position - 1)
        }
    }

    fun onClickParentCategory() {
        val category = parentCategory.value ?: return

        if (!isClickingButton) {
            isClickingButton = true
            // Selecting the parent itself passes goChild as false. The call runs 200 ms later on
            // the current thread's looper.
            Handler().postDelayed({ callback.selectCategory(category.category, false) }, 200)
        }
    }

    override fun selectChildCategory(category: QueryParamInfo.SingleSelectionParam) {
        category.toString()

        if (!isClickingButton) {
            isClickingButton = true
            // A child is passed with goChild as true, so the receiver can tell it apart from a
            // parent selection.
            Handler().postDelayed({ callback.selectCategory(category, true) }, 200)
        }
    }

    fun setup(appearance: SearchSelectionAppearance, parentViewModel: YLValviLiaCategoryViewModel) {
        this.appearance = appearance
        this.parentViewModel = parentViewModel
    }

    companion object
}
