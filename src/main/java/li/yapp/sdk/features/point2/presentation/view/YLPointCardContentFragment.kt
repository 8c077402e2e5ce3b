/*
 * Builds the content of a point card screen inside a FrameLayout and observes the layout LiveData
 * of the parent fragment's view model with a LayoutObserver. The companion's static entry points
 * expose the private members to code outside the class: setting the binding, wiring group and
 * barcode views to LiveData, setting cell images, and adding point text and gauge views. Point
 * values are shown either as one styled TextView or as text runs whose numbers all count up from
 * zero together over one second. Every observation here is tied to viewLifecycleOwner, so it ends
 * when the view is destroyed.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData

import com.bumptech.glide.Glide
import com.newrelic.agent.android.NewRelic

import dagger.hilt.android.AndroidEntryPoint

import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.core.presentation.view.util.binding.setTextStyle
import li.yapp.sdk.databinding.CellPointCardBinding
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import li.yapp.sdk.features.point2.presentation.view.composable.StatefulGauge
import pointcard.observers.BarcodeImageLoader as BarcodeImageObserver
import pointcard.observers.PointsTextUpdater as CountUpdateListener
import pointcard.observers.GroupRenderer as GroupViewObserver
import pointcard.observers.LayoutBinder as LayoutObserver

import java.util.regex.Pattern

@AndroidEntryPoint
class YLPointCardContentFragment : Hilt_YLPointCardContentFragment() {

    companion object {
        @JvmField
        val TAG = YLPointCardContentFragment::class.simpleName
        fun newInstance() = YLPointCardContentFragment()

        // Entry points of the observers in pointcard.observers, which run this fragment's parts.
        @JvmStatic
        fun `_access$getViewModel`(fragment: YLPointCardContentFragment): YLPointCardViewModel = fragment.viewModel

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `_access$setupGroupView`(fragment: YLPointCardContentFragment, group: ViewGroup, liveData: LiveData<*>) =
            fragment.setupGroupView(group, liveData as LiveData<Any?>)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `_access$setupBarcodeView`(fragment: YLPointCardContentFragment, imageView: ImageView, liveData: LiveData<*>) =
            fragment.setupBarcodeView(imageView, liveData as LiveData<Any?>)

        @JvmStatic
        fun `_access$setBinding$p`(fragment: YLPointCardContentFragment, binding: ViewDataBinding?) {
            fragment.binding = binding
        }

        @JvmStatic
        fun `_access$setCellImage`(fragment: YLPointCardContentFragment, binding: CellPointCardBinding, component: PointCardLayout.Component) =
            fragment.setCellImage(binding, component)

        @JvmStatic
        fun `_access$addPointTextView`(fragment: YLPointCardContentFragment, binding: CellPointCardBinding, component: PointCardLayout.PointComponent) =
            fragment.addPointTextView(binding, component)

        @JvmStatic
        fun `_access$addGaugeView`(fragment: YLPointCardContentFragment, binding: CellPointCardBinding, component: PointCardLayout.GaugeComponent) =
            fragment.addGaugeView(binding, component)
    }

    /** The binding of the card layout shown now. */
    private var binding: ViewDataBinding? = null

    /**
     * Resolved lazily because the parent fragment exists only once this fragment is attached; the
     * parent must be a YLPointCardFragment or the cast throws, and both fragments then share one
     * view model.
     */
    private val viewModel: YLPointCardViewModel by lazy {
        (requireParentFragment() as YLPointCardFragment).viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new empty root is made on each view creation and passed with the inflater to the
        // layout observer.
        val root = FrameLayout(requireContext())
        viewModel.layout.observe(
            viewLifecycleOwner,
            LayoutObserver(inflater, root, this)::invoke
        )
        return root
    }

    private fun addGaugeView(
        binding: CellPointCardBinding,
        component: PointCardLayout.GaugeComponent
    ) {
        // Replaces the Compose content of the gauge layout with a StatefulGauge for the
        // component's progress and gauge.
        binding.pointGaugeLayout.setContent {
            StatefulGauge(progress = component.progress, gauge = component.gauge)
        }
    }

    private fun addPointTextView(
        binding: CellPointCardBinding,
        component: PointCardLayout.PointComponent
    ) {
        val pointContainer = binding.pointContainer
        if (component.hasAnimation) {
            val text = component.text
            val textAppearance = component.textAppearance
            // Tries comma-grouped numbers such as 1,234 first, then any plain digit run; for
            // "Total 1,234 and 56" the loop adds the views "Total ", "1,234", " and " and "56",
            // and each number view gets its own count animator.
            val matcher = Pattern.compile("(\\d{1,3}(,\\d{3})+)|(\\d+)").matcher(text)
            var index = 0
            val animators = mutableListOf<Animator>()
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // Text between the previous match and this one becomes a plain view that does not
                // animate.
                if (index < start) {
                    pointContainer.addView(
                        createPointTextView(
                            text = text.substring(index, start),
                            textAppearance = textAppearance
                        )
                    )
                    index = start
                }
                val subString = text.substring(index, end)
                val textView = createPointTextView(
                    text = subString,
                    textAppearance = textAppearance
                ).apply {
                    // Measured with its final text and fixed to that size, so the width stays the
                    // same while the animation writes shorter counts, which END gravity keeps
                    // right-aligned.
                    gravity = Gravity.END
                    measure(0, 0)
                    layoutParams = ViewGroup.LayoutParams(measuredWidth, measuredHeight)
                }
                pointContainer.addView(textView)

                // toInt fails when the digits overflow an Int, as with "3,000,000,000"; the error
                // is reported to New Relic, and that number keeps its final text without
                // animating.
                try {
                    animators.add(createCountAnimator(textView, subString))
                } catch (e: NumberFormatException) {
                    NewRelic.recordHandledException(
                        e,
                        mapOf(
                            "errorNo" to "202311-253",
                            "data" to subString
                        )
                    )
                }
                index = end
            }
            // Text after the last number, if any, becomes a trailing plain view.
            if (index < text.length) {
                pointContainer.addView(
                    createPointTextView(
                        text = text.substring(index, text.length),
                        textAppearance = textAppearance
                    )
                )
            }
            // The unit comes last and has the same appearance except for its own font size.
            pointContainer.addView(
                createPointTextView(
                    text = component.unit,
                    textAppearance = textAppearance.copy(size = component.unitFontSize)
                )
            )

            // All number animators start at once; with no numbers the set is empty and nothing
            // animates.
            AnimatorSet().apply {
                playTogether(animators)
                start()
            }
        } else {
            // AbsoluteSizeSpan takes pixels here, so the unit size in sp is converted with the
            // display metrics: 12sp at a scaled density of 3 becomes 36 px.
            val unitFontSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    component.unitFontSize,
                    pointContainer.context.resources.displayMetrics
                )
            val spannableText = SpannableStringBuilder().apply {
                append(component.text)
                append(component.unit)
                // The span starts where the number text ends, so only the appended unit takes the
                // unit size and the rest uses textSize.
                setSpan(
                    AbsoluteSizeSpan(unitFontSize.toInt()),
                    component.text.length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val textView = TextView(pointContainer.context).apply {
                text = spannableText
                setTextColor(component.textAppearance.color)
                setTextStyle(component.textAppearance.style)
                gravity = component.textAppearance.align
                textSize = component.textAppearance.size
            }
            pointContainer.addView(textView)
        }
    }

    private fun setCellImage(
        binding: CellPointCardBinding,
        component: PointCardLayout.Component
    ) {
        // An empty URL clears any image left over from an earlier bind.
        if (component.componentAppearance.imageUrl.isEmpty()) {
            binding.image.setImageDrawable(null)
        } else if (component.hasText) {
            binding.image.layoutParams = binding.image.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.image.scaleType = android.widget.ImageView.ScaleType.FIT_START
            binding.image.adjustViewBounds = false
            Glide
                .with(this)
                .asBitmap()
                .load(component.componentAppearance.imageUrl)
                .into(CellImageTarget(binding))
        } else {
            // Without text, the image's height wraps its content, and adjustViewBounds lets the
            // view resize to the image's aspect ratio.
            binding.image.layoutParams = binding.image.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.image.scaleType = android.widget.ImageView.ScaleType.FIT_XY
            binding.image.adjustViewBounds = true
            binding.image.loadImage(
                component.componentAppearance.imageUrl
            )
        }
    }

    private fun setupBarcodeView(
        imageView: ImageView,
        liveData: LiveData<Any?>
    ) {
        // The observer is created only once the image view has been laid out with no pass pending;
        // otherwise the subscription waits for the next layout change.
        if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) {
            liveData.observe(viewLifecycleOwner, BarcodeImageObserver(imageView)::invoke)
        } else {
            imageView.addOnLayoutChangeListener( object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first means the LiveData is observed once, not again
                    // on every later layout.
                    imageView.removeOnLayoutChangeListener(this)
                    liveData.observe(viewLifecycleOwner, BarcodeImageObserver(imageView)::invoke)
                }
            })
        }
    }

    private fun setupGroupView(
        group: ViewGroup,
        liveData: LiveData<Any?>
    ) {
        liveData.observe(viewLifecycleOwner, GroupViewObserver(group, this)::invoke)
    }

    private fun createCountAnimator(textView: TextView, subString: String): ValueAnimator {
        // Commas are stripped before parsing, and whether the text had any is passed to the update
        // listener; "1,234" animates from 0 to 1234.
        val measured = subString.contains(",")
        val str = if (measured) {
            subString.replace(",", "")
        } else {
            subString
        }
        val animator = ValueAnimator.ofInt(0, str.toInt()).apply {
            duration = 1000L // 1s
            addUpdateListener(
                CountUpdateListener(textView, measured)
            )
            addListener(object : AnimatorListenerAdapter() {
                // The last frame is replaced with the original substring, so the view ends on
                // exactly the source text, commas included.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    textView.text = subString
                }
            })
        }
        return animator
    }

    /**
     * Each point segment is limited to one line and takes the given color, style and size; the
     * caller sets alignment and layout.
     */
    private fun createPointTextView(
        text: String,
        textAppearance: TextAppearance
    ) = TextView(context).apply {
        this.text = text
        setTextColor(textAppearance.color)
        setTextStyle(textAppearance.style)
        maxLines = 1
        textSize = textAppearance.size
    }
}
