/*
 * Shows a title and description passed in when the fragment is created, and closes itself in three
 * ways: the close button, the back key, or pulling the scroll view past a threshold with a bounce
 * effect. Every close path goes through closeDescription, which sets a flag, tells the callback
 * and pops the back stack. View access goes through a binding that is set in onCreateView and
 * cleared in onDestroyView.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.databinding.FragmentValviLiaDescriptionBinding
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

class YLValviLiaDescriptionFragment : YLBaseFragment() {

    companion object {
        fun newInstance(
            title: String,
            description: String,
            callback: Callback
        ): YLValviLiaDescriptionFragment {
            // Title and description are kept in the arguments, so a fragment recreated by the
            // system shows them again. The callback is held in a field only, so a recreated
            // fragment closes without it.
            val fragment = YLValviLiaDescriptionFragment()
            val args = Bundle()
            args.putString("ARGUMENT_TITLE", title)
            args.putString("ARGUMENT_DESCRIPTION", description)
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Told on each closeDescription call, before the back stack is popped.
     */
    interface Callback {
        fun closeDescription()
    }

    /**
     * Read once, on first access in onViewCreated; a missing argument gives an empty string.
     */
    private val title: String by lazy { arguments?.getString("ARGUMENT_TITLE").orEmpty() }
    private val description: String by lazy { arguments?.getString("ARGUMENT_DESCRIPTION").orEmpty() }
    private var callback: Callback? = null

    /**
     * Lazy because resources can only be read once the fragment is attached; the value is in
     * pixels, as is the offset it is compared with.
     */
    private val popBackThreshold: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.ec_connect_detail_pop_back_threshold)
    }

    // Closes the description once the scroll view is pulled past the threshold
    private val overScrollUpdateListener = IOverScrollUpdateListener { _, _, offset ->
        if (!closed && offset > popBackThreshold) {
            // The closed check stops repeated closes while later updates of the same pull stay
            // past the threshold.
            closeDescription()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the destroyed view is not kept.
     */
    private var binding: FragmentValviLiaDescriptionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentValviLiaDescriptionBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val scrollView = it.scrollView
            val scrollDecorator = object : IOverScrollDecoratorAdapter {
                override fun getView(): View = scrollView
                // Bouncing starts only at the top or bottom edge, where the view cannot scroll
                // further.
                override fun isInAbsoluteStart(): Boolean = !scrollView.canScrollVertically(-1)
                override fun isInAbsoluteEnd(): Boolean = !scrollView.canScrollVertically(1)
            }

            // Only the forward drag ratio is set here; the back ratio and deceleration use the
            // library defaults.
            VerticalOverScrollBounceEffectDecorator(
                scrollDecorator,
                1.0f,
                OverScrollBounceEffectDecoratorBase.DEFAULT_TOUCH_DRAG_MOVE_RATIO_BCK,
                OverScrollBounceEffectDecoratorBase.DEFAULT_DECELERATE_FACTOR,
            )
                .setOverScrollUpdateListener(overScrollUpdateListener)
            // The root must be focusable and focused to receive the key events that its listener
            // handles.
            it.root.isFocusableInTouchMode = true
            it.root.requestFocus()
            it.root.setOnKeyListener { _, keyCode, event ->
                if (event?.action != KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener false
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDescription()
                    true
                } else {
                    false
                }
            }
            it.descriptionTitle.text = title
            it.descriptionBody.text = description
            it.closeButton.setOnClickListener {
                closeDescription()
            }
        }
    }

    /**
     * Set once and never reset, and only the overscroll listener checks it.
     */
    private var closed = false

    /**
     * If fragmentManager is null because the fragment is detached, nothing is popped, but the
     * callback is still told.
     */
    fun closeDescription() {
        closed = true
        callback?.closeDescription()
        fragmentManager?.popBackStack()
    }
}
