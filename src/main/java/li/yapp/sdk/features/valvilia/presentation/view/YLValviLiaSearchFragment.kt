/*
 * Builds the filter screen from a SearchInfo passed in the arguments: onCreate seeds the view
 * model with it once, and buildItems turns each SearchItemData the view model publishes into a new
 * list of rows. Row taps and price, sort and sale edits go to handler objects from
 * app.valvilia.listeners, each built with this fragment, and view model actions go to
 * SearchActionHandler. A drill-down row calls transitToDrillDownFragment, which stacks a chooser
 * in child_container. A category or brand choice comes back through categoryListener, keyed by
 * drillDownType. closeWithParam and close end the hosting activity with an OK or a cancelled
 * result.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.valvilia.listeners.BrandDrillDownAction
import app.valvilia.listeners.CategoryDrillDownAction
import app.valvilia.listeners.ColorDrillDownAction
import app.valvilia.listeners.MaxPriceHandler
import app.valvilia.listeners.MinPriceHandler
import app.valvilia.listeners.SaleParamHandler
import app.valvilia.listeners.SearchActionHandler
import app.valvilia.listeners.SearchKeyboardCloseAction
import app.valvilia.listeners.SearchKeyboardCloseRequest
import app.valvilia.listeners.SearchKeyboardDismissAction
import app.valvilia.listeners.SearchMenuItemClickListener
import app.valvilia.listeners.SizeDrillDownAction
import app.valvilia.listeners.SortParamHandler
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentValviLiaSearchBinding
import li.yapp.sdk.features.valvilia.domain.entity.SearchInfo
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchMultipleSelectionInfo
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchDrillDownItem
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchPriceItem
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSaleItem
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSortItem
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel

/**
 * 商品の絞り込み画面。行 (カテゴリ・ブランド・サイズ・カラー・価格・並び替え・オン / オフ条件) を
 * 並べ、カテゴリ等は子画面で選ぶ。検索すると新しい検索条件を結果として返して閉じる。
 */
class YLValviLiaSearchFragment : Hilt_YLValviLiaSearchFragment(R.layout.fragment_ec_connect_search) {

    companion object {
        /**
         * Argument key for the SearchInfo parcelable; searchInfo reads it back and throws when it
         * is absent.
         */
        private const val BUNDLE_KEY_SEARCH_INFO = "BUNDLE_KEY_SEARCH_INFO"
        /**
         * Extra under which closeWithParam puts the edited SearchParam in the activity's result
         * intent.
         */
        private const val KEY_MODIFIED_SEARCH_PARAM = "KEY_MODIFIED_SEARCH_PARAM"

        /**
         * The SearchInfo travels in the arguments, so it is still there when the framework
         * recreates the fragment.
         */
        fun newInstance(searchInfo: SearchInfo): YLValviLiaSearchFragment {
            return YLValviLiaSearchFragment().apply {
                arguments = bundleOf(BUNDLE_KEY_SEARCH_INFO to searchInfo)
            }
        }
    }

    /**
     * Scoped to this fragment, so it outlives a configuration change; onCreate relies on that to
     * avoid setting it up twice.
     */
    val viewModel: YLValviLiaSearchViewModel by viewModels()

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    @JvmField
    var binding: FragmentValviLiaSearchBinding? = null

    /**
     * One adapter per fragment instance, attached again to each new view; buildItems output
     * replaces its rows through update.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * The section whose category screen is open; its choice comes back through categoryListener.
     */
    private var drillDownType: SearchDrillDownParameterType? = null

    /**
     * Read on first use. API 33 and later use the typed getParcelable; older versions use the
     * deprecated call and a safe cast. A missing value or one of another type ends in
     * IllegalArgumentException.
     */
    private val searchInfo: SearchInfo by lazy {
        val args = requireArguments()
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(BUNDLE_KEY_SEARCH_INFO, SearchInfo::class.java)
        } else {
            @Suppress("DEPRECATION") args.getParcelable<Parcelable>(BUNDLE_KEY_SEARCH_INFO) as? SearchInfo
        }
        info ?: throw IllegalArgumentException("引数が設定されていません")
    }

    /**
     * Ignores the choice when no category or brand chooser was opened or the item is not a single
     * selection. Otherwise it sets that section to a one-element list holding the chosen id.
     */
    private val categoryListener = object : YLValviLiaCategoryFragment.SearchParamChangeListener {
        override fun changeParam(item: QueryParamInfo.BaseParam) {
            val type = drillDownType ?: return
            val param = item as? QueryParamInfo.SingleSelectionParam ?: return
            viewModel.setSelectedParam(type, listOf(param.value.id))
        }
    }

    /**
     * setup runs only while searchItemData has no value. A view model kept across recreation
     * therefore keeps the user's edits instead of being reset to the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.searchItemData.value == null) {
            viewModel.setup(searchInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in the field as well, so that other code can reach the view through binding.
        val binding = FragmentValviLiaSearchBinding.bind(view).also { this.binding = it }
        // Ties the layout's LiveData bindings to the view's lifecycle so they stop when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // A cancel item always shown in the toolbar; its click goes to
        // SearchMenuItemClickListener.
        binding.toolbar.menu.add(android.R.string.cancel).also {
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.setOnMenuItemClickListener(SearchMenuItemClickListener(this))
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // Every scroll state change, including idle, is forwarded to the view model.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                viewModel.onSearchListScrollStateChanged(newState)
            }
        })
        binding.clear.setOnClickListener { viewModel.onClearClick() }
        binding.search.setOnClickListener { viewModel.onSearchClick() }

        // Each new value rebuilds the whole row list; Groupie's update diffs it against the rows
        // on screen.
        viewModel.searchItemData.observe(viewLifecycleOwner) { data ->
            adapter.update(buildItems(data))
        }
        // Built once per view and reused for every action the view model emits.
        val actionHandler = SearchActionHandler(this)
        viewModel.action.observe(viewLifecycleOwner) { actionHandler.invoke(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not held while the fragment lives on.
        binding = null
    }

    /**
     * The handlers are built once per call and shared by the rows. Rows come in a fixed order
     * (category, brand, size, colour, price, sort, sale), and listOfNotNull drops any section
     * whose info is null. For example, data with only priceInfo and sortInfo gives two rows, price
     * then sort.
     */
    private fun buildItems(data: YLValviLiaSearchViewModel.SearchItemData): List<Item<*>> {
        val onMinPrice = MinPriceHandler(this)
        val onMaxPrice = MaxPriceHandler(this)
        val onPriceClick = SearchKeyboardCloseAction(this)
        val onSort = SortParamHandler(this)
        val onSortClick = SearchKeyboardCloseRequest(this)
        val onSale = SaleParamHandler(this)
        val onSaleClick = SearchKeyboardDismissAction(this)
        return listOfNotNull(
            data.categoryInfo?.let { info ->
                val action = CategoryDrillDownAction(this, info, data)
                SearchDrillDownItem(info) { action.invoke() }
            },
            data.brandInfo?.let { info ->
                val action = BrandDrillDownAction(this, info, data)
                SearchDrillDownItem(info) { action.invoke() }
            },
            data.sizeInfo?.let { info ->
                val action = SizeDrillDownAction(this, info, data)
                SearchDrillDownItem(info) { action.invoke() }
            },
            data.colorInfo?.let { info ->
                val action = ColorDrillDownAction(this, info, data)
                SearchDrillDownItem(info) { action.invoke() }
            },
            data.priceInfo?.let { info ->
                SearchPriceItem(
                    viewLifecycleOwner,
                    info,
                    { onMinPrice.invoke(it) },
                    { onMaxPrice.invoke(it) },
                    { onPriceClick.invoke() },
                )
            },
            data.sortInfo?.let { info ->
                SearchSortItem(info, { onSort.invoke(it) }, { onSortClick.invoke() })
            },
            data.saleInfo?.let { info ->
                SearchSaleItem(info, { onSale.invoke(it) }, { onSaleClick.invoke() })
            },
        )
    }

    /**
     * Opens the chooser of a section over this screen: the category tree for categories and
     * brands, the multiple selection list for sizes and colours. ids are the current choice.
     */
    fun transitToDrillDownFragment(
        drillDownInfo: SearchDrillDownInfo,
        ids: List<String?>,
        queryParams: QueryParamInfo,
    ) {
        // The same selection appearance is passed to both kinds of chooser.
        val appearance = searchInfo.appearance.selection
        val fragment: Fragment = when (drillDownInfo.type) {
            SearchDrillDownParameterType.CATEGORY, SearchDrillDownParameterType.BRAND -> {
                // Only the first root of the list is used. With an empty list the method returns
                // without opening anything and leaves drillDownType unchanged.
                val roots = if (drillDownInfo.type == SearchDrillDownParameterType.CATEGORY) queryParams.categories else queryParams.brands
                val root = roots.firstOrNull() ?: return
                // Only the first id counts for these single-choice sections. It is null when ids
                // is empty or the id is not in the tree.
                val selected = ids.firstOrNull()?.let { id -> findParam(root, id) }
                // Set just before opening, so categoryListener knows which section the returned
                // choice belongs to. Size and colour choosers do not touch it.
                drillDownType = drillDownInfo.type
                YLValviLiaCategoryFragment.newInstance(drillDownInfo.title, selected, root, appearance, categoryListener)
            }
            // Null ids are dropped before they are handed to the multiple selection screen.
            SearchDrillDownParameterType.SIZE, SearchDrillDownParameterType.COLOR ->
                YLValviLiaSearchMultipleSelectionFragment.newInstance(
                    SearchMultipleSelectionInfo(drillDownInfo.type, drillDownInfo.title, ids.filterNotNull(), appearance)
                )
        }
        // Added to the back stack, so back closes the chooser and returns to the filter rows.
        childFragmentManager.beginTransaction()
            .add(R.id.child_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Depth-first and pre-order: the node itself, then each child subtree in order, returning the
     * first match. For root A with children B (child C) and D, searching "D" checks A, B, C, then
     * D.
     */
    private fun findParam(param: QueryParamInfo.SingleSelectionParam, id: String): QueryParamInfo.SingleSelectionParam? {
        if (param.value.id == id) return param
        return param.children.firstNotNullOfOrNull { findParam(it, id) }
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    fun closeWithParam(param: SearchParam) {
        activity?.also {
            it.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_MODIFIED_SEARCH_PARAM, param))
            it.finish()
        }
    }

    /**
     * Finishes with RESULT_CANCELED and no data, so the caller keeps its previous condition.
     */
    fun close() {
        activity?.also {
            it.setResult(Activity.RESULT_CANCELED)
            it.finish()
        }
    }
}
