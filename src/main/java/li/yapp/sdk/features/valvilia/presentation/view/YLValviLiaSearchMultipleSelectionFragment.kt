/*
 * Shows a list of options in a RecyclerView, lets the user tick any number of them with a
 * recyclerview-selection SelectionTracker, and hands the chosen item ids back through a view model
 * shared with the parent fragment. The SearchMultipleSelectionInfo Parcelable in the arguments
 * supplies the section, the appearance and the binding data. onViewCreated wires the adapter, the
 * key provider, the details lookup and the tracker to the list. The adapter's isSelected lambda
 * reads the tracker, so each row is styled from the live selection when it is bound. The toolbar
 * back arrow, the OK button and the system back press all end in submitSelection, which stores the
 * selection, pops this fragment and unregisters the back callback.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentValviLiaSearchMultipleSelectionBinding
import li.yapp.sdk.databinding.ItemValviLiaSearchMultipleSelectionBinding
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchMultipleSelectionInfo
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel

@AndroidEntryPoint
class YLValviLiaSearchMultipleSelectionFragment :
    Hilt_YLValviLiaSearchMultipleSelectionFragment(R.layout.fragment_ec_connect_search_multiple_selection) {
    companion object {
        private val TAG = YLValviLiaSearchMultipleSelectionFragment::class.simpleName
        private const val BUNDLE_KEY_INFO = "BUNDLE_KEY_INFO"

        fun newInstance(info: SearchMultipleSelectionInfo): YLValviLiaSearchMultipleSelectionFragment {
            val tag = TAG
            val section = info.toString()
            return YLValviLiaSearchMultipleSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_INFO, info)
                }
            }
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through ?. so calls made
     * while no view exists do nothing.
     */
    internal var binding: FragmentValviLiaSearchMultipleSelectionBinding? = null
    /**
     * Rebuilt for each new view; its keys are the ListItem objects themselves, and they are saved
     * to and restored from the instance state bundle.
     */
    internal var selectionTracker: SelectionTracker<SearchDrillDownInfo.ListItem>? = null

    internal fun getInfo(): SearchMultipleSelectionInfo = infoLazy

    /**
     * Scoped to the parent fragment so both share one instance; this fragment must be hosted as a
     * child fragment, or the cast fails the first time viewModel is read.
     */
    internal val viewModel: YLValviLiaSearchViewModel by viewModels(ownerProducer = { parentFragment as ViewModelStoreOwner })

    /**
     * Enabled from the start, so while registered a back press submits the selection instead of
     * only popping.
     */
    private val backPressureCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = submitSelection()
    }

    /**
     * Read once and cached; throws IllegalArgumentException when arguments are missing or hold no
     * SearchMultipleSelectionInfo under BUNDLE_KEY_INFO.
     */
    private val infoLazy: SearchMultipleSelectionInfo by lazy {
        (arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(BUNDLE_KEY_INFO, SearchMultipleSelectionInfo::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable(BUNDLE_KEY_INFO) as? SearchMultipleSelectionInfo
            }
        } ?: throw IllegalArgumentException("引数が設定されていません"))
    }

    /**
     * Returns false until a tracker exists, so rows bound before the tracker is built show as
     * unselected.
     */
    private val isSelected: (SearchDrillDownInfo.ListItem) -> Boolean = {
        selectionTracker?.isSelected(it) ?: false
    }

    /**
     * Lives on the fragment rather than the view, so the same adapter and its items list outlive
     * view recreation.
     */
    internal val adapter: SelectionAdapter by lazy {
        SelectionAdapter(infoLazy.appearance.list, isSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.toString()

        selectionTracker?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.toString()
        savedInstanceState.toString()

        binding = FragmentValviLiaSearchMultipleSelectionBinding.bind(view).apply {
            info = getInfo()
        }

        binding?.toolbar?.let {
            // mutate() gives this toolbar its own drawable state, so the tint is not shared with
            // other users of the same resource.
            it.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_left)
                    ?.mutate()?.also {
                        it.setTint(getInfo().appearance.back.color)
                    }

            it.setNavigationOnClickListener { submitSelection() }
        }

        savedInstanceState.toString()

        binding?.list?.let {
            // The adapter outlives the view, so items left from an earlier view are dropped before
            // it is attached again.
            adapter.items.clear()

            it.adapter = adapter

            val keyProvider = AdapterKeyProvider(adapter)
            val selectionPredicate = object : SelectionTracker.SelectionPredicate<SearchDrillDownInfo.ListItem>() {
                override fun canSelectMultiple(): Boolean = true
                // Rejects the position and key of EmptyItem, so touches outside any row can never
                // change the selection.
                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = position != MultipleSelectionDetailsLookup.EmptyItem.position
                override fun canSetStateForKey(key: SearchDrillDownInfo.ListItem, nextState: Boolean): Boolean = key != MultipleSelectionDetailsLookup.EmptyItem.selectionKey
            }

            // The id "SearchSelection" names this tracker's entry in the saved state; saving in
            // onSaveInstanceState and restoring below must use the same tracker setup.
            val tracker = SelectionTracker.Builder(
                "SearchSelection",
                it,
                keyProvider,
                MultipleSelectionDetailsLookup(it),
                StorageStrategy.createParcelableStorage(SearchDrillDownInfo.ListItem::class.java)
            ).withSelectionPredicate(selectionPredicate).build()

            selectionTracker = tracker

            // Brings back the keys saved by onSaveInstanceState after recreation; on a first
            // creation savedInstanceState is null and nothing is restored.
            tracker.onRestoreInstanceState(savedInstanceState)
        }

        binding?.let {
            it.clear.setOnClickListener { selectionTracker?.clearSelection() }
            it.ok.setOnClickListener { submitSelection() }
        }

        // Runs only when the appearance defines a loading style; otherwise the animation keeps its
        // own colours.
        with(getInfo().appearance.loading) {
            if (this != null) {
                val color = this.color

                binding?.loading?.let {
                    // KeyPath("**") matches every layer, and SRC_ATOP repaints each one in the
                    // configured colour while keeping its shape.
                    it.addValueCallback(
                        KeyPath("**"),
                        LottieProperty.COLOR_FILTER,
                        SimpleLottieValueCallback<ColorFilter> { PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
                    )
                }
            }
        }

        // The block starts once the view lifecycle reaches STARTED and is cancelled along with the
        // view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ListDataObserver()
        }

        // This is tied to the view lifecycle, so it is active while the view is started and is
        // dropped when the view is destroyed or submitSelection removes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressureCallback)
    }

    /**
     * Leaves without changing the selection, as the error view's close action.
     */
    fun close() {
        parentFragmentManager.popBackStackImmediate()
        backPressureCallback.remove()
    }

    fun submitSelection() {
        // With no tracker or nothing chosen this is an empty list, so the view model is still
        // called and receives no ids.
        val selectedItems = selectionTracker?.selection?.toList() ?: listOf()

        viewModel.setSelectedParam(getInfo().section, selectedItems.map { it.itemId })

        // Popping happens before the callback is removed. For example, with items whose ids are a
        // and b selected, setSelectedParam receives the section and [a, b], and then the fragment
        // leaves.
        parentFragmentManager.popBackStackImmediate()

        backPressureCallback.remove()
    }

    /**
     * Maps a touch to the row under it, so the tracker knows which key and position the touch
     * targets.
     */
    class MultipleSelectionDetailsLookup(
        private val recyclerView: RecyclerView
    ) : ItemDetailsLookup<SearchDrillDownInfo.ListItem>() {
        // Details returned for touches that are not on any list item; never selectable
        object EmptyItem : ItemDetails<SearchDrillDownInfo.ListItem>() {
            /**
             * A new default ListItem is built on each call, so the predicate rejects it by
             * equality rather than by identity.
             */
            override fun getSelectionKey(): SearchDrillDownInfo.ListItem = SearchDrillDownInfo.ListItem()
            override fun getPosition(): Int = Int.MAX_VALUE
        }

        override fun getItemDetails(event: MotionEvent): ItemDetails<SearchDrillDownInfo.ListItem>? {
            // Falls back to EmptyItem rather than null whenever no MultipleSelectionViewHolder
            // lies under the touch point.
            return recyclerView.findChildViewUnder(event.x, event.y)
                ?.let { view ->
                    recyclerView.getChildViewHolder(view) as? MultipleSelectionViewHolder
                }
                ?.let { viewHolder ->
                    return object : ItemDetails<SearchDrillDownInfo.ListItem>() {
                        override fun getPosition(): Int = viewHolder.absoluteAdapterPosition
                        // Returning true lets a single tap toggle a row even when nothing is
                        // selected yet, without a long press first.
                        override fun inSelectionHotspot(e: MotionEvent): Boolean = true
                        override fun getSelectionKey(): SearchDrillDownInfo.ListItem = viewHolder.binding.info
                    }
                } ?: EmptyItem
        }
    }

    internal class MultipleSelectionViewHolder(
        val binding: ItemValviLiaSearchMultipleSelectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds no selection state of its own; it asks isSelected for each row, and the tracker
     * notifies it of changes so that it rebinds the rows.
     */
    internal class SelectionAdapter(
        private val appearance: SearchSelectionAppearance.List,
        private val isSelected: (SearchDrillDownInfo.ListItem) -> Boolean,
    ) : RecyclerView.Adapter<MultipleSelectionViewHolder>() {
        val items = mutableListOf<SearchDrillDownInfo.ListItem>()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: MultipleSelectionViewHolder, position: Int) {
            val tag = TAG
            val section = holder.toString()

            val item = items[position]
            holder.binding.let {
                it.info = item
                it.appearance = appearance
                // Both branches set every styled property, because recycled holders would
                // otherwise keep the look of the row they showed before.
                if (isSelected(items[position])) {
                    it.itemContainer.setBackgroundColor(appearance.selectedBackgroundColor)
                    it.title.setTextColor(appearance.selectedTitleColor)
                    it.title.setTypeface(null, appearance.selectedTitleStyle)
                    it.title.textSize = appearance.selectedTitleSize
                    it.check.visibility = View.VISIBLE
                } else {
                    it.itemContainer.setBackgroundColor(Color.TRANSPARENT)
                    it.title.setTextColor(appearance.titleColor)
                    it.title.setTypeface(null, appearance.titleStyle)
                    it.title.textSize = appearance.titleSize
                    it.check.visibility = View.INVISIBLE
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleSelectionViewHolder {
            val tag = TAG
            val section = parent.toString()

            return MultipleSelectionViewHolder(
                ItemValviLiaSearchMultipleSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * SCOPE_MAPPED lets the tracker convert between keys and positions for any item, not only
     * visible ones, which range selection needs.
     */
    private class AdapterKeyProvider(private val adapter: SelectionAdapter) : ItemKeyProvider<SearchDrillDownInfo.ListItem>(ItemKeyProvider.SCOPE_MAPPED) {
        override fun getKey(position: Int): SearchDrillDownInfo.ListItem = adapter.items[position]
        /**
         * Matches by equals and returns -1 when the key is no longer in items.
         */
        override fun getPosition(key: SearchDrillDownInfo.ListItem): Int = adapter.items.indexOf(key)
    }
}
