/*
 * Fragment for a free-word search screen, built through newInstance from a FreeWordSearchInfo and
 * a cursor position. It binds its layout to a view model and to the info's appearance, and shows
 * search history in a RecyclerView. The view model emits actions that the fragment turns into
 * finishing the host activity: RESULT_OK with a SearchParam, or RESULT_CANCELED. On first creation
 * it hooks the activity's shared-element transitions so the view model learns when the enter
 * animation ends and when the return animation starts.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.OnBackgroundClickListener
import li.yapp.sdk.core.presentation.extension.addOnBackgroundClickListener
import li.yapp.sdk.core.presentation.extension.closeSoftwareKeyboard
import li.yapp.sdk.databinding.FragmentValviLiaFreeWordSearchBinding
import li.yapp.sdk.databinding.ItemValviLiaFreeWordSearchHistoryBinding
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.FreeWordSearchInfo
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel

@AndroidEntryPoint
class YLValviLiaFreeWordSearchFragment : Hilt_YLValviLiaFreeWordSearchFragment(R.layout.fragment_ec_connect_free_word_search) {

    companion object {
        val TAG = YLValviLiaFreeWordSearchFragment::class.simpleName
        private const val BUNDLE_KEY_INFO = "BUNDLE_KEY_INFO"
        private const val BUNDLE_KEY_SELECTED_POSITION = "BUNDLE_KEY_SELECTED_POSITION"
        /**
         * Public transition name for the search field, so other code can give the matching view
         * the same name for the shared-element transition.
         */
        const val VIEW_NAME_FREE_WORD_EDIT = "VIEW_NAME_FREE_WORD_EDIT"

        /**
         * Supplies the arguments that info and the cursor position are read from; without
         * BUNDLE_KEY_INFO, the first access to info throws IllegalStateException.
         */
        fun newInstance(
            info: FreeWordSearchInfo,
            selectedPosition: Int
        ): YLValviLiaFreeWordSearchFragment {
            return YLValviLiaFreeWordSearchFragment().apply {
                arguments = bundleOf(
                    BUNDLE_KEY_INFO to info,
                    BUNDLE_KEY_SELECTED_POSITION to selectedPosition
                )
            }
        }
    }

    private val viewModel: YLValviLiaFreeWordSearchViewModel by viewModels()
    /**
     * Read lazily on first use. API 33+ uses the typed getParcelable. Older versions cast the
     * untyped result with as?, so a value of another type becomes null and also throws.
     */
    private val info: FreeWordSearchInfo by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(BUNDLE_KEY_INFO, FreeWordSearchInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(BUNDLE_KEY_INFO) as? FreeWordSearchInfo
            }
        } ?: throw IllegalStateException()
    }
    /**
     * Set at the end of onViewCreated and cleared in onDestroyView; callers use ?. so late
     * callbacks do nothing once the view is gone.
     */
    @JvmField
    var binding: FragmentValviLiaFreeWordSearchBinding? = null
    /**
     * Kept so each transition listener can remove itself after its first callback.
     */
    private var enterTransitionListener: Transition.TransitionListener? = null
    private var returnTransitionListener: Transition.TransitionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation from saved state no listeners are attached, so
        // the view model gets neither transition callback.
        if (savedInstanceState == null) {
            activity?.window?.sharedElementEnterTransition?.apply {
                object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition?) = Unit
                    override fun onTransitionEnd(transition: Transition?) {
                        // Posted to the view's queue, and skipped entirely if the view is already
                        // destroyed.
                        view?.post {
                            viewModel.onEndEnterTransitionAnimation()
                        }
                        // enterTransitionListener is this object, so the enter callback runs only
                        // once.
                        removeListener(enterTransitionListener)
                        enterTransitionListener = null
                        // The return listener is only registered after the enter animation ends,
                        // so a return that starts earlier goes unreported.
                        activity?.window?.sharedElementReturnTransition?.also { transition ->
                            object : Transition.TransitionListener {
                                // Reports the return start, detaches itself so it fires once, and
                                // drops focus from the search field.
                                override fun onTransitionStart(p0: Transition?) {
                                    viewModel.onStartReturnTransitionAnimation()
                                    transition.removeListener(returnTransitionListener)
                                    returnTransitionListener = null
                                    binding?.searchText?.clearFocus()
                                }

                                override fun onTransitionEnd(p0: Transition?) = Unit
                                override fun onTransitionCancel(p0: Transition?) = Unit
                                override fun onTransitionPause(p0: Transition?) = Unit
                                override fun onTransitionResume(p0: Transition?) = Unit
                            }.also {
                                transition.addListener(it)
                                returnTransitionListener = it
                            }
                        }
                    }

                    override fun onTransitionCancel(p0: Transition?) = Unit
                    override fun onTransitionPause(p0: Transition?) = Unit
                    override fun onTransitionResume(p0: Transition?) = Unit
                }.also {
                    addListener(it)
                    enterTransitionListener = it
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set up from the caller's current params before the layout is bound to
        // it.
        viewModel.setup(info.currentParams)
        FragmentValviLiaFreeWordSearchBinding.bind(view).apply {
            appearance = info.appearance
            viewModel = this@YLValviLiaFreeWordSearchFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            root.also {
                // Background color is composited over white
                it.setBackgroundColor(ColorUtils.compositeColors(info.appearance.background.color, Color.WHITE))
            }
            searchText.also {
                ViewCompat.setTransitionName(it, VIEW_NAME_FREE_WORD_EDIT)
            }
            // Only on first creation; after a restore the field keeps its own saved selection.
            if (savedInstanceState == null) {
                // Applies bound text immediately; otherwise the field may still be empty and
                // setSelection would throw for any position above 0. A missing key yields 0 from
                // getInt.
                executePendingBindings()
                searchText.setSelection(arguments?.getInt(BUNDLE_KEY_SELECTED_POSITION) ?: 0)
            }
            historyList.adapter = HistoryAdapter(this@YLValviLiaFreeWordSearchFragment.viewModel, info.appearance.history)
            // Every scroll state change, e.g. dragging, is forwarded to the view model.
            historyList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    this@YLValviLiaFreeWordSearchFragment.viewModel.onHistoryListScrollStateChanged(newState)
                }
            })
            // Taps on the list's empty background, not on a row, go to the view model.
            historyList.addOnBackgroundClickListener(object : OnBackgroundClickListener {
                override fun onClick(rv: RecyclerView) = this@YLValviLiaFreeWordSearchFragment.viewModel.onBackgroundClick()
            })
            // Stored only once all views are configured.
            binding = this
        }
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                is YLValviLiaFreeWordSearchViewModel.Action.Search -> closeWithSearchParam(action.searchParam)
                YLValviLiaFreeWordSearchViewModel.Action.Cancel -> close()
                YLValviLiaFreeWordSearchViewModel.Action.CloseSoftKeyboard -> activity?.closeSoftwareKeyboard()
                // No-op if the view has been destroyed.
                YLValviLiaFreeWordSearchViewModel.Action.RequestSearchTextFocus -> binding?.searchText?.requestFocus()
            }
        }
        // Each emission replaces all rows and redraws the whole list; there is no item diffing.
        viewModel.histories.observe(viewLifecycleOwner) { histories ->
            (binding?.historyList?.adapter as? HistoryAdapter)?.let { adapter ->
                adapter.items.clear()
                adapter.items.addAll(histories)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    fun close() {
        activity?.also {
            it.setResult(Activity.RESULT_CANCELED)
            it.finish()
        }
    }

    /**
     * The parameter is nullable; a null param still gives RESULT_OK with a null extra under the
     * key.
     */
    fun closeWithSearchParam(param: SearchParam?) {
        activity?.also {
            val intent = Intent().apply {
                putExtra("KEY_MODIFIED_SEARCH_PARAM", param)
            }
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    /**
     * Its items list is filled only by the histories observer in the fragment.
     */
    private class HistoryAdapter(
        private val viewModel: YLValviLiaFreeWordSearchViewModel,
        private val appearance: FreeWordSearchViewAppearance.History
    ) : RecyclerView.Adapter<HistoryViewHolder>() {
        val items: MutableList<CharSequence> = mutableListOf()

        override fun getItemCount(): Int = items.size
        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            holder.binding.also {
                it.history.text = items[position]
                // The position captured at bind time is read when the row is clicked, and the text
                // is passed on as a String.
                it.root.setOnClickListener { viewModel.onHistoryItemClick(items[position].toString()) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
            return HistoryViewHolder(
                ItemValviLiaFreeWordSearchHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                // Every row shares the same history appearance, so it is set once when the holder
                // is created.
                binding.appearance = appearance
            }
        }
    }

    private class HistoryViewHolder(val binding: ItemValviLiaFreeWordSearchHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
