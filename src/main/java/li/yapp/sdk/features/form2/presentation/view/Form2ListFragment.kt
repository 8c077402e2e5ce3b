/*
 * Shows a form's input components as one scrolling list, either for editing or for confirming
 * before sending. It reads the mode and the list appearance from its arguments, and it borrows the
 * view model of its parent Form2Fragment, so it only works when hosted inside that fragment. Each
 * change of the view model's pages rebuilds the adapter's items: a header, one row per input
 * component, and a footer. The list's bottom padding follows the previous button's height while
 * that button is visible.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.form.view.LastItemPaddingListener
import app.form.view.PrevButtonObserver
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.list.ListFooterItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListHeaderItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * The list of all inputs of the form ([Mode.List], a row opens its input page) or their
 * confirmation before sending ([Mode.Confirm]); the footer's button sends the form.
 */
@AndroidEntryPoint
class Form2ListFragment : Hilt_Form2ListFragment(R.layout.fragment_form2_list) {

    enum class Mode { List, Confirm }

    companion object {
        private const val ARGS_MODE = "mode"
        private const val ARGS_APPEARANCE = "appearance"

        /**
         * The mode is stored by its name and the appearance as a Parcelable, so both come back
         * when the system recreates the fragment from its arguments.
         */
        fun newInstance(mode: Mode, appearance: ListScreenAppearance) = Form2ListFragment().apply {
            arguments = bundleOf(ARGS_MODE to mode.name, ARGS_APPEARANCE to appearance)
        }
    }

    private val mode: Mode by lazy {
        // A missing mode string falls back to List. An unknown name makes valueOf throw
        // IllegalArgumentException.
        Mode.valueOf(requireArguments().getString(ARGS_MODE) ?: Mode.List.name)
    }

    private val appearance: ListScreenAppearance by lazy {
        val args = requireArguments()
        // Android 13 (TIRAMISU) and later use the typed getParcelable; older versions read an
        // untyped Parcelable and cast it. On either path, a missing or wrongly typed value throws
        // IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARGS_APPEARANCE, ListScreenAppearance::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>(ARGS_APPEARANCE) as? ListScreenAppearance
        } ?: throw IllegalStateException()
    }

    /**
     * Looked up on every access, not cached. The parent must be a Form2Fragment, or the cast
     * throws ClassCastException.
     */
    val viewModel: Form2ViewModel
        get() = (parentFragment as Form2Fragment).viewModel

    /**
     * Non-null only between onViewCreated and onDestroyView, so the fragment does not keep a
     * destroyed view.
     */
    private var binding: FragmentForm2ListBinding? = null
    /**
     * Created with the fragment rather than the view, so a recreated view reuses this adapter and
     * update() diffs against the items it already holds.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentForm2ListBinding.bind(view)
        this.binding = binding
        // Lets data-binding expressions observe the view model's LiveData for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.appearance = appearance
        binding.isConfirm = mode == Mode.Confirm
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.viewTreeObserver.addOnPreDrawListener(LastItemPaddingListener(binding, this))
        binding.btnPrev.setOnClickListener { viewModel.moveToPrevScreen(true) }
        viewModel.prevButtonEnabled.observe(viewLifecycleOwner, PrevButtonObserver(binding))
        // A null page list still gives a header and a footer with no rows between them.
        viewModel.pages.observe(viewLifecycleOwner) { pages ->
            adapter.update(createItems(pages.orEmpty()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun createItems(pages: List<FormLayoutInfo.Page>): List<Item<*>> {
        // Inputs are gathered page by page and row by row, in order, and any component that is not
        // an InputComponentInfo is dropped. For example, rows [input, other] and [input] give two
        // ListItems.
        val inputs = pages.flatMap { it.rows }.flatMap { it.components }.filterIsInstance<InputComponentInfo>()
        return buildList {
            add(ListHeaderItem(viewModel, appearance))
            inputs.forEach { add(ListItem(it, viewModel, appearance, viewLifecycleOwner)) }
            add(ListFooterItem(viewLifecycleOwner, viewModel, appearance))
        }
    }

    /**
     * Keeps the footer at the bottom of the screen: the list's bottom padding leaves room for the
     * previous button when it is shown.
     */
    fun calculateDynamicOffsetHeight() {
        // Does nothing once the view has been destroyed.
        val binding = binding ?: return
        // A hidden or gone button gives no padding; a visible button 48 px high gives 48 px.
        val offset = if (binding.btnPrev.visibility == View.VISIBLE) binding.btnPrev.height else 0
        // Padding is set only when it differs, which avoids asking for a new layout on every call.
        if (binding.recyclerView.paddingBottom != offset) {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                offset,
            )
        }
    }
}
