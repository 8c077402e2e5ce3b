/*
 * Hosts a form's input pages in a ViewPager2 and, over them, a MotionLayout bottom sheet that both
 * follow LiveData from the Form2ViewModel owned by the parent Form2Fragment. Each new page list
 * rebuilds the pager adapter, each selected page is reported back through moveToInput, and the
 * previous/next buttons slide in or out as their enabled flags change. Whenever the view model's
 * bottom-sheet state holds at least one item, the sheet is filled with one group item per
 * sub-adapter, gets tabs when there are several groups, and consumes expand/collapse actions from
 * a channel. The binding, keyboard listener, sheet job and tab mediator are per-view state that is
 * set up in onViewCreated and released in onDestroyView or hideBottomSheet.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.RenderScriptBlur
import app.form.view.PageSelectRunnable
import app.form.view.ScreenObserver
import java.lang.ref.SoftReference
import kotlinx.coroutines.Job
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.OnSoftKeyBoardStateChangeListener
import li.yapp.sdk.core.presentation.extension.addSoftKeyboardStateChangeListener
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.removeSoftKeyboardStateChangeListener
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.item.input.BottomSheetGroupItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * Must be nested inside a Form2Fragment, because the view model is read from the parent, and must
 * be created through newInstance so that the appearance argument exists.
 */
@AndroidEntryPoint
class Form2InputPagerFragment : Hilt_Form2InputPagerFragment(R.layout.fragment_form2_input_pager) {
    companion object {
        /**
         * Bundle key under which newInstance stores the appearance and appearanceLazy reads it
         * back.
         */
        private const val ARGS_APPEARANCE = "appearance"

        /**
         * The appearance travels through the arguments Bundle, so it survives fragment recreation
         * without any extra saved state.
         */
        fun newInstance(appearance: InputScreenAppearance) =
            Form2InputPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_APPEARANCE, appearance)
                }
            }
    }

    /**
     * Read once on first access; missing arguments, or a value that is not an
     * InputScreenAppearance, end in IllegalStateException rather than a null appearance.
     */
    private val appearanceLazy: InputScreenAppearance by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARGS_APPEARANCE, InputScreenAppearance::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARGS_APPEARANCE) as? InputScreenAppearance
            }
        } ?: throw IllegalStateException()
    }

    /**
     * The cast fails with an exception if there is no parent or the parent is not a Form2Fragment;
     * because it is lazy, the parent is only looked up on first use after attachment.
     */
    private val viewModelLazy: Form2ViewModel by lazy {
        (parentFragment as Form2Fragment).viewModel
    }

    val viewModel: Form2ViewModel get() = viewModelLazy

    /**
     * Builds one Form2InputPageFragment per page, addressed only by position; pages is used for
     * nothing but the item count.
     */
    inner class PageFragmentAdapter(
        val pages: List<FormLayoutInfo.Page>
    ) : FragmentStateAdapter(this@Form2InputPagerFragment) {
        /**
         * Soft references let the system reclaim page fragments; a slot stays empty until
         * createFragment has run for that position.
         */
        val pageReferences = Array<SoftReference<Form2InputPageFragment?>>(pages.size) {
            SoftReference(null)
        }
        /**
         * At -1 no position matches, so no resume observer is added until this is set to a real
         * index.
         */
        var currentPosition: Int = -1

        override fun getItemCount(): Int = pages.size

        /**
         * When the created page is the current one, its onSelected is called on every resume for
         * that fragment's lifetime, so selection logic also runs once the page is actually shown.
         */
        override fun createFragment(position: Int): Fragment {
            return Form2InputPageFragment.newInstance(position).also { fragment ->
                pageReferences[position] = SoftReference(fragment)
                if (position == currentPosition) {
                    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onResume(owner: LifecycleOwner) {
                            fragment.onSelected()
                        }
                    })
                }
            }
        }
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; the private helpers return early when
     * it is null.
     */
    private var binding: FragmentForm2InputPagerBinding? = null
    /**
     * Kept so the exact same listener instance can be unregistered from the activity in
     * onDestroyView.
     */
    private var keyboardListener: OnSoftKeyBoardStateChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Clears the binding and unregisters the keyboard listener so the activity no longer holds
     * this destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        val listener = keyboardListener
        if (listener != null) {
            activity?.also { activity ->
                activity.removeSoftKeyboardStateChangeListener(listener)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already inflated layout from the constructor's layout id and stores it for the
        // helpers.
        val binding = FragmentForm2InputPagerBinding.bind(requireView()).also { this.binding = it }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.appearance = appearanceLazy
        // True whenever the parent fragment manager has any back-stack entry, for example a count
        // of 1 gives true and 0 gives false.
        binding.fromListOrConfirm = parentFragmentManager.backStackEntryCount.let { count ->
            count > 0
        }

        // Keeps one page built on each side of the current one.
        binding.viewPager.offscreenPageLimit = 1
        // The sheet pager keeps this single adapter; showBottomSheet and hideBottomSheet change
        // only its contents.
        binding.bottomSheetPager.adapter = bottomSheetAdapter

        // Every emission installs a fresh adapter, which creates new page fragments; the old
        // position is restored without animation, so being on page 2 when a new list arrives
        // returns to page 2.
        viewModel.pages.observe(viewLifecycleOwner) { pages ->
            val adapter = binding.viewPager.adapter

            if (adapter == null) {
                binding.viewPager.adapter = PageFragmentAdapter(pages)
            } else {
                val pos = binding.viewPager.currentItem
                binding.viewPager.adapter = PageFragmentAdapter(pages)
                binding.viewPager.setCurrentItem(pos, false)
            }
        }

        // The compose close button forwards clicks to the view model's close.
        binding.composeView
            .setContent {
                FullscreenCloseButton(
                    modifier = Modifier.clickable(onClick = { viewModel.close() }),
                )
            }

        // The view model learns of the new page first, and the runnable is posted so it runs after
        // the pager has finished handling the selection.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.moveToInput(position)
                binding.viewPager.post(PageSelectRunnable(binding, position))
            }
        })

        // Screen changes are handled by a ScreenObserver that gets this binding and this fragment.
        viewModel.screen.observe(
            viewLifecycleOwner,
            ScreenObserver(binding, this@Form2InputPagerFragment)
        )

        // Distance in pixels that a disabled navigation button is shifted down.
        val animatingParametersDeltaY: Float = resources.getDimensionPixelSize(
            R.dimen.form2_navigation_button_disable_translation_y,
        ).toFloat()

        // The first state is applied without animation, treating a null value as disabled; later
        // changes slide the button over 600 ms, and the isEnabled check skips values it already
        // shows.
        binding.btnPrev.also { btn ->
            btn.isEnabled = viewModel.prevButtonEnabled.value == true
            btn.translationY = if (btn.isEnabled) 0f else animatingParametersDeltaY
            viewModel.prevButtonEnabled.distinctUntilChanged().observe(viewLifecycleOwner) { enabled ->
                if (btn.isEnabled != enabled) {
                    btn.isEnabled = enabled
                    btn.animate().setDuration(600).translationY(if (enabled) 0f else animatingParametersDeltaY)
                }
            }
        }

        binding.btnNext.also { btn ->
            btn.isEnabled = viewModel.nextButtonEnabled.value == true
            btn.translationY = if (btn.isEnabled) 0f else animatingParametersDeltaY
            viewModel.nextButtonEnabled.distinctUntilChanged().observe(viewLifecycleOwner) { enabled ->
                if (btn.isEnabled != enabled) {
                    btn.isEnabled = enabled
                    btn.animate().setDuration(600).translationY(if (enabled) 0f else animatingParametersDeltaY)
                }
            }
        }

        (parentFragment?.view as? ViewGroup)?.also { parentViewGroup ->
            binding.backgroundDimBlur.also { blurView ->
                blurView.setupWith(parentViewGroup)
                    .setBlurAlgorithm(RenderScriptBlur(context))
                    .setBlurRadius(8f)
                    .setHasFixedTransformationMatrix(true)
                    .setBlurAutoUpdate(false)
                    .setBlurEnabled(false)
            }
        }

        // Swiping is turned off, so pages change only through calls to setCurrentItem.
        binding.viewPager.isUserInputEnabled = false

        // The sheet is shown only for a non-null state whose sub-adapters hold items in total:
        // counts of 0 and 3 sum to 3 and show it, while all zero hides it.
        viewModel.bottomSheet.distinctUntilChanged().observe(viewLifecycleOwner) { bs ->
            if (bs != null && (bs.adapters.sumOf { it.itemCount }) > 0) {
                showBottomSheet(bs)
            } else {
                hideBottomSheet()
            }
        }
        binding.bottomSheetTouchRegion.setOnTouchListener { _, event ->
            // A drag on the knob area may expand the sheet: the expand transition is enabled and
            // the gesture is handed to the sheet's MotionLayout.
            binding.bottomSheet.getTransition(R.id.transition_bottom_sheet_expand)?.isEnabled = true
            binding.bottomSheet.onTouchEvent(event)
        }

        // Each group can need a different knob, so switching groups recomputes its visibility.
        binding.bottomSheetPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateKnobVisibility()
            }
        })

        // Keeps the knob, the lower message and the expanded flag in line with the state the sheet
        // comes to rest in.
        binding.bottomSheet.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                updateKnobVisibility()

                // BottomSheetの開閉で表示非表示が変わる要素を制御する
                val isExpanded = currentId == R.id.bottom_sheet_expanded
                // The lower message is enabled only while the sheet is expanded.
                binding.bottomSheetLowerMessage.isEnabled = isExpanded
                // Animates the layout changes that the following binding update causes.
                TransitionManager.beginDelayedTransition(binding.motionLayout)

                binding.bottomSheetExpanded = isExpanded

                // After collapsing, the expand transition is switched off again, so only a new
                // touch on the touch region, which re-enables it, can drag the sheet open.
                if (!isExpanded) {
                    binding.bottomSheet.getTransition(R.id.transition_bottom_sheet_expand).isEnabled = false
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                // Near the start of a transition (progress under 0.1) the background blur is
                // turned on, with automatic updating left off.
                if (motionLayout.progress < 0.1) {
                    binding.backgroundDimBlur.setBlurEnabled(true)
                    binding.backgroundDimBlur.setBlurAutoUpdate(false)
                }
            }
        })


        // A view can have only one parent, so the accessory views are detached from any previous
        // container before being added here; null just leaves the container empty.
        viewModel.keyboardAccessoryViews.observe(viewLifecycleOwner) { keyboardAccessoryViews ->
            binding.keyboardAccessoryViewContainer.also { container: ViewGroup ->
                container.removeAllViews()

                if (keyboardAccessoryViews != null) {
                    (keyboardAccessoryViews.parent as? ViewGroup)?.removeView(keyboardAccessoryViews)
                    container.addView(keyboardAccessoryViews)
                }
            }
        }
        // The accessory container is visible only while the soft keyboard is open; the listener is
        // removed again in onDestroyView.
        activity.also { activity ->
            keyboardListener = object : OnSoftKeyBoardStateChangeListener(requireActivity()) {
                override fun onOpened() {
                    binding.keyboardAccessoryViewContainer.visibility = View.VISIBLE
                }

                override fun onClosed() {
                    binding.keyboardAccessoryViewContainer.visibility = View.GONE
                }
            }.also { listener: OnSoftKeyBoardStateChangeListener ->
                activity?.addSoftKeyboardStateChangeListener(listener)
            }
        }
    }

    /**
     * Created with the fragment, so it outlives individual views; it is attached to the sheet
     * pager in onViewCreated.
     */
    private val bottomSheetAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Coroutine that consumes sheet actions; cancelled in hideBottomSheet and replaced by
     * showBottomSheet.
     */
    private var bottomSheetJob: Job? = null
    /**
     * Tab mediator for the current sheet groups, or null when tabs are hidden.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Hides the sheet and its dummy, empties the adapter and stops the action consumer.
     */
    private fun hideBottomSheet() {
        val binding = this.binding ?: return
        binding.bottomSheet.visibility = View.GONE
        binding.bottomSheetDummy.visibility = View.GONE
        bottomSheetAdapter.clear()
        bottomSheetJob?.cancel()
        bottomSheetJob = null
    }

    /**
     * Fills and shows the sheet for a state that holds at least one item.
     */
    private fun showBottomSheet(bs: Form2ViewModel.BottomSheet) {
        val binding = this.binding ?: return
        binding.bottomSheet.visibility = View.VISIBLE
        binding.bottomSheetDummy.visibility = View.VISIBLE
        binding.bottomSheetAppearance = bs.appearance

        binding.bottomSheetLowerMessage.also {
            // The lower message is shown only for multiple selection.
            it.visibility = when (bs.multipleSelection) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        // The colour is composited over white, so a translucent colour becomes opaque (50% black
        // turns mid grey); only the top-left and top-right corners are rounded.
        binding.bottomSheetContent.also { v ->
            val appearance = bs.appearance
            val cornerRadius = resources.getDimensionPixelSize(R.dimen.form2_bottom_sheet_corner_radius)
            v.background = GradientDrawable().apply {
                setColor(ColorStateList.valueOf(ColorUtils.compositeColors(appearance.backgroundColor, Color.WHITE)))
                cornerRadii = floatArrayOf(
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                )
            }
        }

        // The previous TabLayoutMediator is detached before the adapter changes, so it does not
        // rebuild the tabs from the old labels.
        tabLayoutMediator?.detach()
        // Cleared before the branch below, so it stays null when only one group is shown.
        tabLayoutMediator = null
        bottomSheetAdapter.also { adapter ->
            val groupItems = bs.adapters.map {
                BottomSheetGroupItem(
                    it,
                    bs.appearance,
                    bs.itemAnimator,
                )
            }
            // Only the first group's needExpandable is observed, and only once: the observer
            // removes itself on the first value and then refreshes the knob.
            val item = groupItems.getOrNull(0)
            if (item != null) {
                item.needExpandable.observe(viewLifecycleOwner, object : Observer<Boolean> {
                    override fun onChanged(value: Boolean) {
                        item.needExpandable.removeObserver(this)
                        updateKnobVisibility()
                    }
                })

            }
            // Replaces the sheet's groups, one item for each sub-adapter.
            adapter.update(groupItems)
        }

        // Tabs appear only when there is more than one group.
        if (bs.groupLabels.size > 1) {
            // Each tab's label is taken from groupLabels at the same position as the pager page.
            binding.bottomSheetTabs.also { tabs ->
                tabs.visibility = View.VISIBLE
                tabs.setTabTextColors(ColorStateList.valueOf(bs.appearance.text.color))
                TabLayoutMediator(
                    tabs,
                    binding.bottomSheetPager
                ) { tab: TabLayout.Tab, position: Int ->
                    tab.text = bs.groupLabels[position]
                }.also { tlm ->
                    tlm.attach()
                    // Kept so the next call to showBottomSheet can detach it.
                    tabLayoutMediator = tlm
                }
            }
        } else {
            // With zero or one group no tabs are shown.
            binding.bottomSheetTabs.visibility = View.GONE

        }

        // The loop suspends while the view is below STARTED and ends when the channel is closed or
        // the job is cancelled.
        bs.actionChannel?.also { channel ->
            @Suppress("DEPRECATION")
            bottomSheetJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                for (action in channel) {
                    val targetStateId = when (action) {
                        is Form2ViewModel.BottomSheet.Action.Expand -> R.id.bottom_sheet_expanded
                        is Form2ViewModel.BottomSheet.Action.Collapse -> R.id.bottom_sheet_collapsed
                    }

                    // Transitions only when the sheet is not already in the target state, so
                    // repeating an action has no animation.
                    val stateChanged = binding.bottomSheet.currentState != targetStateId
                    if (stateChanged) {
                        binding.bottomSheet.transitionToState(targetStateId)
                    }

                    // メッセージを表示
                    if (action.message.isNotEmpty()) {
                        // ただし、シートの状態が変更されるときはアニメーション後
                        val showSnackbarProc = {
                            activity?.also { activity ->
                                activity.makeSnackbar(
                                    requireView(),
                                    action.message,
                                    Snackbar.LENGTH_SHORT
                                )?.show()
                            }
                        }
                        // When the state changes, the snackbar waits for the transition to
                        // complete; otherwise it appears at once.
                        if (stateChanged) {
                            binding.bottomSheet.addTransitionListener(object : TransitionAdapter() {
                                override fun onTransitionCompleted(
                                    motionLayout: MotionLayout,
                                    currentId: Int
                                ) {
                                    // The listener removes itself so the message appears only
                                    // once.
                                    binding.bottomSheet.removeTransitionListener(this)
                                    showSnackbarProc()
                                }
                            })
                        } else {
                            showSnackbarProc()
                        }
                    }
                }
            }
        }
    }

    /**
     * The knob follows the needExpandable value of the group on the current sheet page; with an
     * empty adapter or a null value it is hidden, and INVISIBLE keeps its space in the layout.
     */
    private fun updateKnobVisibility() {
        val binding = this.binding ?: return
        val visible: Boolean
        if (bottomSheetAdapter.itemCount > 0) {
            val item = bottomSheetAdapter
                .getItem(binding.bottomSheetPager.currentItem) as BottomSheetGroupItem
            visible = item.needExpandable.value ?: false
        } else {
            visible = false
        }

        binding.bottomSheetKnob.also { knob ->
            knob.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

}
