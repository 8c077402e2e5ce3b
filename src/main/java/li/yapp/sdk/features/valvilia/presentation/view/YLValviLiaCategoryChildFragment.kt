/*
 * Shows one level of a category tree as a list: the parent category as a header row, then its
 * children. newInstance stores the title, category, position and appearance in the arguments,
 * which are read lazily and handed to a Hilt-created view model. The view model's parent and child
 * LiveData feed the inner adapter. Select and back events from the view model are passed to the
 * listener given at creation, or to the hosting category fragment's view model when there is none.
 * The host calls showView, hideView and setChildCategory, and the next reloadData, which runs on
 * every resume, applies the visible flag and last category.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellValviLiaCategoryChildBinding
import li.yapp.sdk.databinding.CellValviLiaCategoryParentBinding
import li.yapp.sdk.databinding.FragmentValviLiaCategoryChildBinding
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryParentCell
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel

/**
 * 子カテゴリの Fragment
 */
@AndroidEntryPoint
class YLValviLiaCategoryChildFragment : Hilt_YLValviLiaCategoryChildFragment(), YLValviLiaCategoryChildViewModel.Callback {

    companion object {
        private val TAG: String = ChildCategoryAdapter::class.java.simpleName
        fun newInstance(
            title: String,
            categoryInfo: QueryParamInfo.SingleSelectionParam,
            position: Int,
            appearance: SearchSelectionAppearance,
            listener: CategorySelectListener
        ): YLValviLiaCategoryChildFragment {
            // Arguments go in a Bundle so they survive the fragment being recreated by the system,
            // unlike the listener below.
            val fragment = YLValviLiaCategoryChildFragment()
            val args = Bundle()
            args.putString("ARGUMENT_TITLE", title)
            args.putParcelable("ARGUMENT_CATEGORY_INFO", categoryInfo)
            args.putInt("ARGUMENT_POSITION", position)
            args.putParcelable("ARGUMENT_APPEARANCE", appearance)
            fragment.arguments = args
            // The listener is set only on this instance and is not stored in the arguments, so an
            // instance recreated by the system has none and uses the parent's view model instead.
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * Set by the host through setChildCategory and handed to the view model on each reloadData,
     * never read elsewhere.
     */
    private var lastCategory: QueryParamInfo.SingleSelectionParam? = null
    private val titleLabel: String by lazy { arguments?.getString("ARGUMENT_TITLE").orEmpty() }
    /**
     * Fails with a null-pointer error on first access if the arguments are missing or the entry is
     * not a SingleSelectionParam, because of the trailing !!.
     */
    private val categoryInfo: QueryParamInfo.SingleSelectionParam by lazy {
        val keyCategoryInfo = "ARGUMENT_CATEGORY_INFO"
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(keyCategoryInfo, QueryParamInfo.SingleSelectionParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(keyCategoryInfo) as? QueryParamInfo.SingleSelectionParam
            }
        }!!
    }
    /**
     * Falls back to 0 both when there are no arguments and when the key is absent, since
     * Bundle.getInt returns 0 by default.
     */
    private val position: Int by lazy { arguments?.getInt("ARGUMENT_POSITION") ?: 0 }
    // Hilt の creation callback で、この Fragment の引数を渡して ViewModel を生成する
    private val viewModel: YLValviLiaCategoryChildViewModel by viewModels(
        extrasProducer = {
            val owner = this
            owner.defaultViewModelCreationExtras.withCreationCallback<YLValviLiaCategoryChildViewModel.Factory> { factory ->
                factory.create(titleLabel, categoryInfo, position, owner)
            }
        }
    )
    /**
     * This fragment must be hosted inside YLValviLiaCategoryFragment; any other parent throws on
     * first access, which happens in onCreate when an appearance argument is present.
     */
    private val parentViewModel: YLValviLiaCategoryViewModel by lazy { (parentFragment as? YLValviLiaCategoryFragment)?.viewModel ?: throw IllegalStateException() }
    /**
     * Null after recreation; backCategory and selectCategory then go to parentViewModel.
     */
    private var listener: CategorySelectListener? = null
    /**
     * Only non-null between onCreateView and onDestroyView, so code outside those bounds uses safe
     * calls.
     */
    private var binding: FragmentValviLiaCategoryChildBinding? = null
    /**
     * Rebuilt in onViewCreated for each new view, so the list never keeps cells from a destroyed
     * view.
     */
    private lateinit var adapter: ChildCategoryAdapter
    /**
     * Set by showView and hideView; it only makes the view visible when applied in onViewCreated
     * or reloadData.
     */
    private var visible = false

    /**
     * Passes the position on unchanged to whichever receiver is available.
     */
    override fun backCategory(position: Int) = (listener ?: parentViewModel).backCategory(position)

    // ---------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val keyAppearance = "ARGUMENT_APPEARANCE"
        // Read here rather than lazily because it is needed once, to set up the view model.
        val appearance = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(keyAppearance, SearchSelectionAppearance::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(keyAppearance) as? SearchSelectionAppearance
            }
        }
        // Without an appearance the view model is never given parentViewModel, so parentViewModel
        // is not touched here.
        if (appearance != null) {
            viewModel.setup(appearance, parentViewModel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentValviLiaCategoryChildBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner for the observers below detaches them at onDestroyView, so no
        // update reaches a cleared binding.
        adapter = ChildCategoryAdapter()
        binding?.apply {
            list.adapter = adapter
            // Restores visibility when showView ran before the view existed; otherwise the
            // layout's own visibility is kept.
            if (this@YLValviLiaCategoryChildFragment.visible) {
                root.visibility = View.VISIBLE
            }
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@YLValviLiaCategoryChildFragment.viewModel
        }
        // Null values are ignored so a cleared LiveData does not empty the header.
        viewModel.parentCategory.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.parentCell = it
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.childCategory.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.childCells = it
                // The child count may differ from before, so the whole list is refreshed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        // The click flag is reset only while visible, so a hidden fragment keeps whatever click
        // state it had.
        if (visible) {
            binding?.root?.visibility = View.VISIBLE
            viewModel.isClickingButton = false
        }
        // Must be set before loadCategories, which runs right after, so the load sees the latest
        // value from setChildCategory.
        viewModel.lastCategory = lastCategory
        viewModel.loadCategories()
    }

    /**
     * Unlike showView, this hides the root at once instead of waiting for the next reload.
     */
    fun hideView() {
        visible = false
        binding?.root?.visibility = View.GONE
    }


    /**
     * Only sets the flag; the root becomes visible on the next reloadData or onViewCreated.
     */
    fun showView() {
        visible = true
    }

    fun setChildCategory(lastCategory: QueryParamInfo.SingleSelectionParam?) {
        this.lastCategory = lastCategory
    }

    // ---------------------------------------------------------------------
    // YLValviLiaCategoryChildViewModel.Callback
    // ---------------------------------------------------------------------
    override fun selectCategory(category: QueryParamInfo.SingleSelectionParam, goChild: Boolean) {
        (listener ?: parentViewModel).selectCategory(category, goChild)
    }

    // ---------------------------------------------------------------------
    // Adapter
    // ---------------------------------------------------------------------
    private inner class ChildCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var parentCell: YLValviLiaCategoryParentCell? = null
        var childCells: List<YLValviLiaCategoryChildCell> = listOf()
        /**
         * The header row exists only when there are children: 3 children give 4 rows, and no
         * children give 0 rows, not a lone header.
         */
        override fun getItemCount(): Int = if (childCells.isEmpty()) 0 else childCells.size + 1

        /**
         * Type 0 is the parent header at row 0, type 1 is any child row.
         */
        override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                CategoryParentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_category_parent, parent, false))
            } else {
                CategoryChildViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_category_child, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CategoryParentViewHolder) {
                // The header stays unbound until parentCategory has sent a non-null cell.
                val cell = parentCell
                if (cell != null) {
                    holder.binding?.apply {
                        val cell = cell
                        this.cell = cell
                        this.setViewModel(this@YLValviLiaCategoryChildFragment.viewModel)
                        this.lifecycleOwner = viewLifecycleOwner
                        // 親カテゴリが大カテゴリの場合はカテゴリタイトルを表示する
                        parentName.text = root.resources.getString(
                            R.string.ec_connect_search_select_prefix,
                            if (cell.category.idBreadCrumb.size == 1 && cell.category.value.id == cell.category.idBreadCrumb[0]) {
                                // Chosen when the breadcrumb holds only the category's own id,
                                // that is, a top-level category; deeper levels show their label
                                // instead.
                                this@YLValviLiaCategoryChildFragment.viewModel.categoryTitle.value.orEmpty()
                            } else {
                                cell.category.label
                            }
                        )
                    }
                }
            } else if (holder is CategoryChildViewHolder) {
                // Row positions are shifted by one for the header, so row 1 shows childCells[0]
                // and row 3 shows childCells[2].
                holder.binding?.cell = childCells[position - 1]
                holder.binding?.lifecycleOwner = viewLifecycleOwner
            }
        }
    }

    // ---------------------------------------------------------------------
    // ViewHolder
    // ---------------------------------------------------------------------
    private class CategoryParentViewHolder internal constructor(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable, so onBindViewHolder binds nothing when it is null.
         */
        val binding: CellValviLiaCategoryParentBinding? = DataBindingUtil.bind(view)
    }

    private class CategoryChildViewHolder internal constructor(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding: CellValviLiaCategoryChildBinding? = DataBindingUtil.bind(view)
    }

    // ---------------------------------------------------------------------
    // Listener
    // ---------------------------------------------------------------------
    interface CategorySelectListener {
        /**
         * goChild defaults to true, so callers that leave it out ask to go down into the category.
         */
        fun selectCategory(category: QueryParamInfo.SingleSelectionParam, goChild: Boolean = true)
        fun backCategory(position: Int)
    }
}
