/*
 * Shows shops grouped under section headings and reports the chosen shop, or a cancel, to a host
 * listener. newInstance stores the favourite, nearest and prefecture cell lists and the design
 * config on the fragment. onCreateView gets a YLShopListViewModel, hands those lists to it once
 * and then clears them. It then wires the RecyclerView, a scroll listener, a search-text listener
 * and an observer of the model's cells. The view model reports taps through the
 * YLShopListViewModel.CallBack methods, which hide the keyboard and forward to callBack.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calmerio.ShopCellsObserver
import kotlin.jvm.internal.Ref
import li.yapp.sdk.databinding.FragmentShopListBinding
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.entity.YLShopSectionCell
import li.yapp.sdk.features.shop.domain.usecase.YLShopListUseCase
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel

/**
 * お店の検索リスト (検索ダイアログの中身)。お気に入り・近くのお店・都道府県のセクションを
 * 検索バーの文字で絞り込み、選ばれたお店を callBack に返す
 */
class YLShopListFragment : Fragment(), YLShopListViewModel.CallBack {
    /**
     * Implemented by the host to receive the outcome; both methods are reached only after the
     * fragment has hidden the soft keyboard.
     */
    interface CallBack {
        fun onShopCellClick(cell: YLShopListCell)
        fun onCancelClick()
    }

    /**
     * When unset, clicks and cancels still hide the keyboard but are not forwarded anywhere.
     */
    var callBack: CallBack? = null

    /**
     * Assigned in onCreateView; reading it earlier, for example from the click callbacks, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentShopListBinding

    @JvmField
    val adapter = YLShopAdapter()

    /**
     * Null until the first onCreateView; ViewModelProvider keyed on this fragment returns the same
     * instance on later calls.
     */
    private var viewModel: YLShopListViewModel? = null

    /**
     * Staging slots filled by newInstance and emptied once handed to the view model, so null means
     * already delivered or never given.
     */
    private var favoriteCells: List<YLShopCell>? = null
    private var nearestCells: List<YLShopCell>? = null
    private var prefCells: List<YLShopCell>? = null
    /**
     * Starts as a default DesignConfig; unlike the cell lists it is never cleared, so it is
     * reapplied to the model and the background on every onCreateView.
     */
    private var designConfig: YLShopData.DesignConfig = YLShopData.DesignConfig()

    /**
     * Returns null before the first onCreateView.
     */
    fun viewModel(): YLShopListViewModel? = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopListBinding.inflate(inflater, container, false)
        // A new use case over the application is constructed on every call, but the factory only
        // needs it when the provider has no model yet.
        val model = ViewModelProvider(this, YLShopListViewModel.Factory(YLShopListUseCase(requireActivity().application)))
            .get(YLShopListViewModel::class.java)
        viewModel = model
        // Routes the model's shop and cancel events to onShopCellClick and onCancelClick below.
        model.callback = this
        model.setDesignConfig(designConfig)
        // 一度設定したセルは ViewModel が保持するので、作り直しでは渡さない
        if (favoriteCells != null || nearestCells != null || prefCells != null) {
            model.setCells(favoriteCells, nearestCells, prefCells)
            // Clearing the slots makes this block run once per fragment instance, so a later
            // onCreateView keeps whatever cells the model now holds.
            favoriteCells = null
            nearestCells = null
            prefCells = null
        }

        binding.viewModel = model
        // Tying binding and the cells observer to the view lifecycle stops updates to a view that
        // has been destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.setBackgroundColor(designConfig.contentBackgroundColor)
        binding.list.layoutManager = LinearLayoutManager(inflater.context)
        binding.list.adapter = adapter
        // A new scroll listener with a fresh int holder is attached for each created view.
        binding.list.addOnScrollListener(ScrollListener(Ref.IntRef(), this))
        binding.searchBarText.addTextChangedListener(TextChangedListener(this))
        // Each emission of the model's cells goes to a ShopCellsObserver built with this fragment;
        // observation ends with the view lifecycle.
        model.cells.observe(viewLifecycleOwner, ShopCellsObserver(this))
        return binding.root
    }

    /**
     * Uses the window token of the given view; if the service lookup yields no InputMethodManager,
     * the as? cast gives null and nothing happens.
     */
    fun hideSoftwareKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onShopCellClick(cell: YLShopListCell) {
        hideSoftwareKeyboard(binding.searchBarText)
        callBack?.onShopCellClick(cell)
    }

    override fun onCancelClick() {
        hideSoftwareKeyboard(binding.searchBarText)
        callBack?.onCancelClick()
    }

    /**
     * セクション見出し (YLShopSectionCell) とお店 (YLShopListCell) の行
     */
    class YLShopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Mixed list of YLShopSectionCell and YLShopListCell items in display order; each row's
         * view type is chosen from the class of its item.
         */
        val cells: MutableList<Any> = mutableListOf()

        class SectionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        class ShopViewHolder(
            view: LinearLayout,
            val name: TextView,
            val address: TextView,
            val distance: TextView
        ) : RecyclerView.ViewHolder(view)

        /**
         * Example: items [section, shop, shop] give view types 0, 1, 1.
         */
        override fun getItemViewType(position: Int): Int =
            if (cells[position] is YLShopSectionCell) VIEW_TYPE_SECTION else VIEW_TYPE_SHOP

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            // 12dp in pixels; at density 2.0 this is 24px, so shop rows get 24px on every side and
            // section rows 24px at the sides with 12px top and bottom.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
            val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (viewType == VIEW_TYPE_SECTION) {
                return SectionViewHolder(TextView(context).apply {
                    layoutParams = params
                    setPadding(padding, padding / 2, padding, padding / 2)
                })
            }
            val name = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
            val address = TextView(context)
            val distance = TextView(context)
            val row = LinearLayout(context).apply {
                layoutParams = params
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(name)
                addView(address)
                addView(distance)
            }
            return ShopViewHolder(row, name, address, distance)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val cell = cells[position]) {
                is YLShopSectionCell -> (holder as SectionViewHolder).textView.apply {
                    text = cell.section
                    // Colours are set only when present, so a recycled section row without a value
                    // keeps the colours it was last given.
                    cell.designConfig.sectionBackgroundColor.value?.let { setBackgroundColor(it) }
                    cell.designConfig.sectionTextColor.value?.let { setTextColor(it) }
                }

                is YLShopListCell -> (holder as ShopViewHolder).apply {
                    name.text = cell.name
                    address.text = cell.address
                    distance.text = cell.distanceString
                    // GONE for an empty distance string removes the line entirely instead of
                    // leaving a blank gap.
                    distance.visibility = if (cell.distanceString.isEmpty()) View.GONE else View.VISIBLE
                    // The listener is replaced on every bind, so a recycled row always fires the
                    // click of the cell currently bound to it.
                    itemView.setOnClickListener { cell.onClick() }
                }
            }
        }

        override fun getItemCount(): Int = cells.size

        companion object {
            private const val VIEW_TYPE_SECTION = 0
            private const val VIEW_TYPE_SHOP = 1
        }
    }

    companion object {
        /**
         * Values are stored on the instance rather than in arguments and are consumed by the next
         * onCreateView.
         */
        fun newInstance(
            favoriteCells: List<YLShopCell>,
            nearestCells: List<YLShopCell>,
            prefCells: List<YLShopCell>,
            designConfig: YLShopData.DesignConfig
        ): YLShopListFragment = YLShopListFragment().apply {
            this.favoriteCells = favoriteCells
            this.nearestCells = nearestCells
            this.prefCells = prefCells
            this.designConfig = designConfig
        }
    }
}
