/*
 * A full-screen home that cycles through the feed's entry images with a circular reveal on two
 * stacked ImageViews, backView below frontView. change(index) wraps the index, loads the images
 * and starts the reveal. autoStep reposts itself every PERIOD between onResume and onPause and
 * advances only while autoPlay holds. The touch listener clears autoPlay and feeds a
 * GestureDetector: a tap opens the current entry and a horizontal fling steps forward or back.
 * Whether the circle grows or shrinks comes from the ARG_FADE_IN argument set by newInstance.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import kotlin.math.abs
import kotlin.math.hypot
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * Home that changes entry images with a circle: fade-in grows the next image from the centre,
 * fade-out shrinks the current image into the centre. Images change by themselves until touched.
 */
class YLHomeCircleFadeFragment : Fragment() {

    private var entries: List<YLHomeJSON.Entry>? = null
    private var frontView: ImageView? = null
    private var backView: ImageView? = null
    private var currentIndex = 0
    internal var autoPlay = true
    internal var fadeProgress = 0.0
    internal var gestureDetector: GestureDetector? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Falls back to fade-in when there are no arguments or the key is absent.
     */
    private val isFadeIn: Boolean get() = arguments?.getBoolean(ARG_FADE_IN, true) ?: true

    private val autoStep = object : Runnable {
        override fun run() {
            if (autoPlay) change(currentIndex + 1)
            // The runnable reposts even while autoPlay is false, so the loop keeps going until
            // onPause removes it; after a touch it just stops changing images.
            handler.postDelayed(this, PERIOD)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        entries = arguments.homeEntries()
        val layout = FrameLayout(inflater.context)
        val back = ImageView(inflater.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val front = ImageView(inflater.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        layout.addView(back, FrameLayout.LayoutParams(match, match))
        layout.addView(front, FrameLayout.LayoutParams(match, match))
        frontView = front
        backView = back
        gestureDetector = GestureDetector(inflater.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                entries?.getOrNull(currentIndex)?.let { openHomeEntry(it, entries) }
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Flings without a start event or with less than 120 px of horizontal travel are
                // ignored. A swipe from x 500 to x 300 goes to the next entry, and one from 300 to
                // 500 goes to the previous entry.
                if (e1 == null || abs(e1.x - e2.x) < MIN_DISTANCE) return false
                change(if (e1.x > e2.x) currentIndex + 1 else currentIndex - 1)
                return true
            }
        })
        layout.setOnTouchListener { _, event ->
            // Any touch stops the automatic change and completes the running fade.
            autoPlay = false
            fadeProgress = 1.0
            gestureDetector?.onTouchEvent(event)
            true
        }
        YLCustomView.customFragmentView(this, layout)
        // Only the first image is loaded here; change loads every later one.
        entries?.firstOrNull()?.let { YLImageUtil.setImageWithUri(front.context, front, it.content?.src) }
        return layout
    }

    private fun change(index: Int) {
        val entries = entries ?: return
        // With zero or one entry there is nothing to change to, so the first image stays.
        if (entries.size < 2) return
        val front = frontView ?: return
        val back = backView ?: return
        // Adding size before the modulo wraps both ways: with 5 entries, index -1 gives (-1 + 5) %
        // 5 = 4 and index 5 gives 0.
        val next = (index + entries.size) % entries.size
        // The view's diagonal reaches every corner from the centre; for example, 1080 x 1920 gives
        // a radius of about 2203.
        val radius = hypot(front.width.toDouble(), front.height.toDouble()).toFloat()
        val cx = front.width / 2
        val cy = front.height / 2
        fadeProgress = 0.0
        if (isFadeIn) {
            // The next image is revealed on the front view, growing from the centre.
            YLImageUtil.setImageWithUri(back.context, back, entries[currentIndex].content?.src)
            YLImageUtil.setImageWithUri(front.context, front, entries[next].content?.src)
            // A reveal animator cannot start on a detached view, so it is started only when
            // attached; otherwise the new image simply appears.
            if (front.isAttachedToWindow) ViewAnimationUtils.createCircularReveal(front, cx, cy, 0f, radius).setDuration(DURATION).start()
        } else {
            // The current image shrinks into the centre and uncovers the next one behind it.
            YLImageUtil.setImageWithUri(back.context, back, entries[next].content?.src)
            if (front.isAttachedToWindow) {
                ViewAnimationUtils.createCircularReveal(front, cx, cy, radius, 0f).setDuration(DURATION).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The front takes the next image only once it has shrunk to nothing,
                            // so the shrinking circle keeps showing the old one.
                            YLImageUtil.setImageWithUri(front.context, front, entries[next].content?.src)
                        }
                    })
                }.start()
            } else {
                YLImageUtil.setImageWithUri(front.context, front, entries[next].content?.src)
            }
        }
        // The index moves at once, before any animation ends, so a tap or fling during the
        // animation already works from the new entry.
        currentIndex = next
        fadeProgress = 1.0
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(autoStep, PERIOD)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(autoStep)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        frontView = null
        backView = null
    }

    companion object {
        private const val ARG_FADE_IN = "ARG_FADE_IN"
        private const val PERIOD = 5000L
        private const val DURATION = 1000L
        private const val MIN_DISTANCE = 120

        fun newInstance(isFadeIn: Boolean): YLHomeCircleFadeFragment =
            YLHomeCircleFadeFragment().apply { arguments = Bundle().apply { putBoolean(ARG_FADE_IN, isFadeIn) } }
    }
}
