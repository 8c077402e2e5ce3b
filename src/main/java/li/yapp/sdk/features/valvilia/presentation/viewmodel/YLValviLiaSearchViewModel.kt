/*
 * Backs a product search form: setup builds each section's info from the repository and keeps a
 * mutable SearchParam, then each setter changes that SearchParam and rewrites the matching section
 * info. Most changes then republish the whole form as one SearchItemData snapshot; the price, sale
 * and sort setters only rewrite their section. Category and brand choices decide which size and
 * color options exist, so changing them may reload child parameters into a StateFlow that size and
 * color lists observe. One-off UI requests leave through the action LiveData. setup must run
 * first; until then searchParam and queryParams are null and most setters change nothing.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import java.util.IllegalFormatException
import java.util.Locale

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.features.valvilia.data.YLValviLiaSearchRepository
import li.yapp.sdk.features.valvilia.domain.entity.SearchInfo
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchPriceInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSaleInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType.BRAND
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType.CATEGORY
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType.COLOR
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType.SIZE

class YLValviLiaSearchViewModel(
    application: Application,
    private val repository: YLValviLiaSearchRepository
) : AndroidViewModel(application) {

    companion object {
        private val TAG = YLValviLiaSearchViewModel::class.simpleName
    }

    /**
     * Snapshot of every section that the form renders. A section info is null when the repository
     * supplied none. queryParams and currentParam are never null because postSearchItemData posts
     * only when both are set. currentParam is the same mutable SearchParam instance the view model
     * keeps editing.
     */
    data class SearchItemData(
        val categoryInfo: SearchDrillDownInfo?,
        val brandInfo: SearchDrillDownInfo?,
        val sizeInfo: SearchDrillDownInfo?,
        val colorInfo: SearchDrillDownInfo?,
        val priceInfo: SearchPriceInfo?,
        val sortInfo: SearchSortInfo?,
        val saleInfo: SearchSaleInfo?,
        val queryParams: QueryParamInfo,
        val currentParam: SearchParam
    )

    /**
     * One-off requests to the view, delivered through action.
     */
    sealed class Action {
        object Close : Action()
        object CloseSoftKeyboard : Action()

        /**
         * Carries the live SearchParam instance, not a snapshot of it.
         */
        data class Search(
            val searchParam: SearchParam
        ) : Action()
    }

    /**
     * Filled by setup from the repository's components; read by the view and never changed
     * afterwards.
     */
    var appearance: SearchViewAppearance? = null
        private set
    private var categoryInfo: SearchDrillDownInfo? = null
    private var brandInfo: SearchDrillDownInfo? = null
    private var sizeInfo: SearchDrillDownInfo? = null
    private var colorInfo: SearchDrillDownInfo? = null
    private var priceInfo: SearchPriceInfo? = null
    private var sortInfo: SearchSortInfo? = null
    private var saleInfo: SearchSaleInfo? = null
    private var queryParams: QueryParamInfo? = null

    /**
     * Current user selection, mutated in place by the setters and onClearClick; null until setup.
     */
    private var searchParam: SearchParam? = null

    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action> = _action

    /**
     * Child parameter lists (size and color options) keyed by section type, as loaded by
     * updateChildSearchItems for the current category and brand. setSelectedParam reads the loaded
     * lists for SIZE and COLOR, and observeDrillDownParameterItems exposes them per type.
     */
    private val loadingState:
        MutableStateFlow<DataLoadingState<Map<SearchDrillDownParameterType, List<SearchDrillDownInfo.ListItem>>>> =
        MutableStateFlow(DataLoadingState.Initial)

    private val _searchItemData = MutableLiveData<SearchItemData>()

    val searchItemData: LiveData<SearchItemData> = _searchItemData

    /**
     * Stays empty until setup copies it from SearchInfo; both values are passed unchanged to
     * requestChildQueryParams.
     */
    private var apiBaseUrl: String = ""

    private var tabBarId : String = ""

    /**
     * Builds the selected items as drill-down entries: items whose ids are selected keep their
     * order from items, and selected ids missing from items become placeholder entries placed in
     * front. For example, selectedIds [a, c] and items [a, b] yield [placeholder c, a].
     */
    private fun mergeSelectedItems(
        selectedIds: List<String>,
        items: List<SearchDrillDownInfo.ListItem>
    ): List<SearchDrillDownInfo.ListItem> {
        val selectedItems = items.filter { item -> selectedIds.any { id -> id == item.itemId } }
        return selectedIds.filterNot { id -> selectedItems.any { item -> item.itemId == id } }
            .map { id -> SearchDrillDownInfo.ListItem(id, "", " ") } + selectedItems
    }

    /**
     * Depth-first search of the parameter tree rooted at param. When several child subtrees hold a
     * match, lastOrNull makes the last one win. Returns null when no node has the id.
     */
    private fun findParamById(
        param: QueryParamInfo.SingleSelectionParam,
        id: String
    ): QueryParamInfo.SingleSelectionParam? {
        return when {
            id == param.value.id -> param
            else ->
                param.children
                    .map { findParamById(it, id) }
                    .filterNotNull()
                    .lastOrNull()
        }
    }

    /**
     * Rewrites brandInfo's value for the current brandId. The "" fallback only feeds the lookup;
     * its result is unused because a null brandId takes the first branch. A leaf brand shows its
     * own label. The tree root shows the prefix string wrapped around the generic brand text. Any
     * other inner node shows the prefix around its own label.
     */
    private fun updateBrandLabel() {
        val brands = queryParams?.brands
        if (brands.isNullOrEmpty()) return
        val brandId = searchParam?.brandId ?: ""
        val brand = findParamById(brands.first(), brandId)
        brandInfo?.value = when {
            searchParam?.brandId == null -> {
                getApplication<Application>().getString(R.string.ec_connect_search_not_select_label)
            }
            brand == null -> {
                " "
            }
            brand.children.isEmpty() -> {
                brand.label
            }
            brand.value.id == brands.first().value.id -> {
                val brandText =
                    getApplication<Application>().getString(R.string.ec_connect_search_brand)
                getApplication<Application>().getString(
                    R.string.ec_connect_search_select_prefix,
                    brandText
                )
            }
            else -> {
                getApplication<Application>().getString(
                    R.string.ec_connect_search_select_prefix,
                    brand.label
                )
            }
        }
    }

    /**
     * Same label rules as updateBrandLabel, applied to the category tree and categoryInfo.
     */
    private fun updateCategoryLabel() {
        val categories = queryParams?.categories
        if (categories.isNullOrEmpty()) return
        val categoryId = searchParam?.categoryId ?: ""
        val category = findParamById(categories.first(), categoryId)
        categoryInfo?.value = when {
            // 選択された検索項目が見つからない場合は" "を表示する
            searchParam?.categoryId == null -> {
                getApplication<Application>().getString(R.string.ec_connect_search_not_select_label)
            }
            category == null -> {
                " "
            }
            category.children.isEmpty() -> {
                category.label
            }
            category.value.id == categories.first().value.id -> {
                val categoryText =
                    getApplication<Application>().getString(R.string.ec_connect_search_category_label)
                getApplication<Application>().getString(
                    R.string.ec_connect_search_select_prefix,
                    categoryText
                )
            }
            else -> {
                getApplication<Application>().getString(
                    R.string.ec_connect_search_select_prefix,
                    category.label
                )
            }
        }
    }

    /**
     * Rebuilds colorInfo; a null colorInfo stays null. Null items pass a null total, which keeps
     * the section selectable. An empty list passes 0, which makes it unselectable. Both cases show
     * the not-selected label.
     */
    private fun updateColorItems(
        items: List<SearchDrillDownInfo.ListItem>?
    ) {
        val info = colorInfo ?: return
        colorInfo = when {
            items.isNullOrEmpty() -> {
                buildDrillDownInfo(
                    info,
                    emptyList(),
                    items?.size
                )
            }
            else -> {
                buildDrillDownInfo(
                    info,
                    mergeSelectedItems(
                        searchParam?.colorIds ?: emptyList(),
                        items
                    ),
                    items.size
                )
            }
        }
    }

    /**
     * Same as updateColorItems, but for sizeInfo and the sizeIds of searchParam.
     */
    private fun updateSizeItems(
        items: List<SearchDrillDownInfo.ListItem>?
    ) {
        val info = sizeInfo ?: return
        sizeInfo = when {
            items.isNullOrEmpty() -> {
                buildDrillDownInfo(
                    info,
                    emptyList(),
                    items?.size
                )
            }
            else -> {
                buildDrillDownInfo(
                    info,
                    mergeSelectedItems(
                        searchParam?.sizeIds ?: emptyList(),
                        items
                    ),
                    items.size
                )
            }
        }
    }

    /**
     * Picks the section's display value and selectability. With 5 options, selecting "Red" and
     * "Blue" shows "Red,Blue", because the size 2 differs from the total 5. Selecting all 5 shows
     * the prefix string around the section title. Placeholder entries count toward the size.
     */
    private fun buildDrillDownInfo(
        info: SearchDrillDownInfo,
        items: List<SearchDrillDownInfo.ListItem>,
        totalCount: Int?
    ): SearchDrillDownInfo {
        return info.copy(
            value = when {
                items.isEmpty() -> {
                    getApplication<Application>().getString(R.string.ec_connect_search_not_select_label)
                }
                items.size != totalCount -> {
                    // The list is non-empty here because the first branch handled empty, so
                    // first() is safe; the fold joins the titles with commas.
                    items.map { it.title }.let {
                        it.subList(1, it.size).fold(it.first()) { result, value ->
                            result + "," + value
                        }
                    }
                }
                else -> {
                    getApplication<Application>().getString(
                        R.string.ec_connect_search_select_prefix,
                        info.title
                    )
                }
            },
            selectable = totalCount == null || totalCount > 0
        )
    }

    private fun formatPrice(price: Long?): String {
        return try {
            // Groups digits with commas in every locale, e.g. 12000 becomes "12,000", as
            // SearchPriceItem strips only commas. A null price returns "" before formatting is
            // attempted.
            String.format(Locale.US, "%,d", price ?: return "")
        } catch (exc: IllegalFormatException) {
            ""
        }
    }

    /**
     * Reformats both bounds from searchParam; a null priceInfo stays null.
     */
    private fun updatePriceInfo() {
        priceInfo = priceInfo?.copy(
            minPrice = formatPrice(searchParam?.minPrice),
            maxPrice = formatPrice(searchParam?.maxPrice)
        )
    }

    /**
     * Rebuilds the toggle list from queryParams. Each toggle takes the value of the searchParam
     * toggle with the same label, or false when none matches.
     */
    private fun updateSaleInfo() {
        val paramSale = queryParams?.toggles ?: return
        saleInfo = saleInfo?.copy(
            toggles = paramSale.map { infoSale ->
                infoSale.copy(
                    value = searchParam?.toggles?.firstOrNull { it.label == infoSale.label }?.value ?: false
                )
            }
        )
    }

    /**
     * Marks the sort whose value equals searchParam.sort. When no sort is set, index 0 is marked;
     * for example, with sorts [new, cheap] and a null sort, "new" becomes selected.
     */
    private fun updateSortInfo() {
        val defaultSelectedId = 0
        val paramSort = queryParams?.sorts ?: return
        sortInfo = sortInfo?.copy(
            sorts = paramSort.mapIndexed { index, infoSort ->
                infoSort.copy(
                    selected = if (searchParam?.sort != null) {
                        searchParam?.sort == infoSort.value
                    } else {
                        index == defaultSelectedId
                    }
                )
            }
        )
    }

    /**
     * setValue is used, so this must run on the main thread; the viewModelScope launches without a
     * dispatcher satisfy that.
     */
    private fun postSearchItemData() {
        val queryParams = queryParams ?: return
        val searchParam = searchParam ?: return
        _searchItemData.value = SearchItemData(
            categoryInfo,
            brandInfo,
            sizeInfo,
            colorInfo,
            priceInfo,
            sortInfo,
            saleInfo,
            queryParams,
            searchParam
        )
    }

    /**
     * Publishes Loading, then fetches the size and color options for the given category and brand.
     * On success it rebuilds both sections from the result before publishing Loaded. On failure it
     * rebuilds both with null, leaving them selectable with the not-selected label, and publishes
     * Error. It never posts SearchItemData itself.
     */
    private suspend fun updateChildSearchItems(categoryId: String?, brandId: String?) {
        loadingState.value = DataLoadingState.Loading()
        repository.requestChildQueryParams(apiBaseUrl, tabBarId, categoryId, brandId)
            .onSuccess { parameters ->
                updateSizeItems(parameters[SIZE] ?: emptyList())
                updateColorItems(parameters[COLOR] ?: emptyList())
                loadingState.value = DataLoadingState.Loaded(parameters)
            }
            .onFailure { exception ->
                updateSizeItems(null)
                updateColorItems(null)
                loadingState.value = DataLoadingState.Error(exception)
            }
    }

    /**
     * Reloads child items for the current category and brand on Dispatchers.Default, without
     * posting SearchItemData afterwards.
     */
    fun requestUpdateChildSearchItems() {
        viewModelScope.launch(Dispatchers.Default) {
            updateChildSearchItems(searchParam?.categoryId, searchParam?.brandId)
        }
    }

    fun setPriceParam(priceStr: String, isMin: Boolean) {
        // Text that does not parse as a Long, including empty text, becomes null and clears that
        // bound.
        val price = priceStr.toLongOrNull()
        if (isMin) {
            searchParam?.minPrice = price
        } else {
            searchParam?.maxPrice = price
        }
        updatePriceInfo()
    }

    fun setSaleParam(toggles: List<QueryParamInfo.Toggle>) {
        searchParam?.toggles = toggles
        updateSaleInfo()
    }

    /**
     * currentCategoryId and currentBrandId are the root ids of the category and brand trees, not
     * the user's current choice.
     */
    fun setSelectedParam(section: SearchDrillDownParameterType, ids: List<String>) {
        val param = searchParam ?: return
        val currentCategoryId = queryParams?.categories?.firstOrNull()?.value?.id
        val currentBrandId = queryParams?.brands?.firstOrNull()?.value?.id
        when (section) {
            CATEGORY -> {
                // An empty ids list clears the category. Child items are reloaded only when
                // category or brand names something other than its root. Otherwise size and color
                // are emptied with a total of 0, which makes them unselectable. The reload's own
                // post runs when loading finishes, while the post at the end of this function runs
                // right away.
                val categoryId = ids.firstOrNull()
                val brandId = param.brandId
                // カテゴリー/ブランドの両方のパラメータのどちらかが空でないかつ、検索パラメータの変更があれば手動で検索を行う
                if ((!categoryId.isNullOrEmpty() && categoryId != currentCategoryId) ||
                    (!brandId.isNullOrEmpty() && brandId != currentBrandId)) {
                    viewModelScope.launch {
                        updateChildSearchItems(categoryId, brandId)
                        postSearchItemData()
                    }
                } else {
                    updateSizeItems(emptyList())
                    updateColorItems(emptyList())
                }
                // Changing the category invalidates earlier size and color picks, so both are
                // cleared.
                searchParam?.categoryId = categoryId
                searchParam?.colorIds = emptyList()
                searchParam?.sizeIds = emptyList()
                updateCategoryLabel()
            }
            BRAND -> {
                // Mirror of the CATEGORY branch with the roles of brand and category swapped.
                val brandId = ids.firstOrNull()
                val categoryId = param.categoryId
                // カテゴリー/ブランドの両方のパラメータのどちらかが空でないかつ、検索パラメータの変更があれば手動で検索を行う
                if ((!categoryId.isNullOrEmpty() && categoryId != currentCategoryId) ||
                    (!brandId.isNullOrEmpty() && brandId != currentBrandId)) {
                    viewModelScope.launch {
                        updateChildSearchItems(categoryId, brandId)
                        postSearchItemData()
                    }
                } else {
                    updateSizeItems(emptyList())
                    updateColorItems(emptyList())
                }
                searchParam?.brandId = brandId
                searchParam?.colorIds = emptyList()
                searchParam?.sizeIds = emptyList()
                updateBrandLabel()
            }
            SIZE -> {
                searchParam?.sizeIds = ids
                // Uses the last loaded size options, or null when nothing has loaded yet. The
                // early return skips the post at the end of this function because this branch has
                // already posted.
                val items = (loadingState.value as? DataLoadingState.Loaded)?.data?.get(SIZE)
                updateSizeItems(items)
                postSearchItemData()
                return
            }
            COLOR -> {
                searchParam?.colorIds = ids
                val items = (loadingState.value as? DataLoadingState.Loaded)?.data?.get(COLOR)
                updateColorItems(items)
                postSearchItemData()
                return
            }
            else -> Unit
        }
        postSearchItemData()
    }

    fun setSortParam(sort: QueryParamInfo.Sort) {
        searchParam?.sort = sort.value
        updateSortInfo()
    }

    /**
     * apply returns its receiver, so searchParam is the very SearchInfo.currentParams object after
     * initFilter has run. The coroutine below therefore reads the filtered values.
     */
    fun setup(searchInfo: SearchInfo) {
        apiBaseUrl = searchInfo.apiBaseUrl
        tabBarId = searchInfo.tabBarId
        searchInfo.also {
            val components = repository.getSearchInfo(it.queryParams, it.appearance)
            appearance = components.appearance
            categoryInfo = components.category
            brandInfo = components.brand
            sizeInfo = components.size
            colorInfo = components.color
            priceInfo = components.price
            sortInfo = components.sort
            saleInfo = components.toggle
            queryParams = it.queryParams
            searchParam = it.currentParams.apply { initFilter(it.queryParams) }
        }
        // When the incoming category or brand is not a tree root, this waits for the child load so
        // that size and color reflect it before the labels are built and the snapshot is posted.
        viewModelScope.launch {
            val currentCategoryId = searchInfo.currentParams.categoryId
            val currentBrandId = searchInfo.currentParams.brandId
            val categoryId = queryParams?.categories?.firstOrNull()?.value?.id
            val brandId = queryParams?.brands?.firstOrNull()?.value?.id
            // カテゴリー/ブランドの両方のパラメータのどちらかが空でないかつ、検索パラメータの変更があれば手動で検索を行う
            if ((!currentCategoryId.isNullOrEmpty() && currentCategoryId != categoryId) ||
                (!currentBrandId.isNullOrEmpty() && currentBrandId != brandId)) {
                updateChildSearchItems(currentCategoryId, currentBrandId)
            }
            updateCategoryLabel()
            updateBrandLabel()
            updatePriceInfo()
            updatePriceInfo()
            updateSortInfo()
            updateSaleInfo()
            postSearchItemData()
        }
    }

    /**
     * Triggers a load when nothing has loaded yet or the last load failed, so opening a list
     * doubles as a retry. The returned flow narrows each state to the list for type, and a type
     * missing from a loaded map becomes an empty list.
     */
    fun observeDrillDownParameterItems(
        type: SearchDrillDownParameterType
    ): Flow<DataLoadingState<List<SearchDrillDownInfo.ListItem>>> {
        if (loadingState.value == DataLoadingState.Initial || loadingState.value is DataLoadingState.Error) {
            requestUpdateChildSearchItems()
        }
        return loadingState.map {
            when (it) {
                is DataLoadingState.Initial -> DataLoadingState.Initial
                is DataLoadingState.Loading -> DataLoadingState.Loading()
                is DataLoadingState.Loaded -> DataLoadingState.Loaded(it.data[type] ?: emptyList())
                is DataLoadingState.Error -> DataLoadingState.Error(it.throwable)
            }
        }
    }

    /**
     * The keyboard closes even when setup has not run. Size and color are reset to empty,
     * unselectable sections, while loadingState keeps its last loaded lists.
     */
    fun onClearClick() {
        _action.value = Action.CloseSoftKeyboard
        queryParams?.also {
            searchParam?.clearFilter(it)
            updateCategoryLabel()
            updateBrandLabel()
            updateSizeItems(emptyList())
            updateColorItems(emptyList())
            updatePriceInfo()
            updateSortInfo()
            updateSaleInfo()
            postSearchItemData()
        }
    }

    /**
     * Both actions are set back to back. Active observers receive each one, because setValue
     * dispatches synchronously, but an inactive observer sees only Search.
     */
    fun onSearchClick() {
        _action.value = Action.CloseSoftKeyboard
        val param = searchParam ?: return
        _action.value = Action.Search(
            searchParam = param
        )
    }

    /**
     * Only the start of a drag closes the keyboard; idle and settling states are ignored.
     */
    fun onSearchListScrollStateChanged(newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                _action.value = Action.CloseSoftKeyboard
            }
        }
    }

    fun onSoftwareKeyboardCloseRequest() {
        _action.value = Action.CloseSoftKeyboard
    }
}
