/*
 * Shows a feed of entries as a fading image slideshow. onCreateView parses the "feed" argument and
 * inflates one page per entry into a ViewAnimator. With two or more entries it starts a Timer
 * whose ReloadTimerTask posts showNext to the main thread every five seconds. A horizontal fling
 * cancels that timer and steps forward or back. A tap opens the tapped entry's first link, either
 * through YLRedirectConfig when its host matches the API endpoint or with an ACTION_VIEW intent.
 * currentIndex mirrors the displayed child so that wrap-around can jump straight to the first or
 * last page.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator

import com.newrelic.agent.android.instrumentation.Instrumented

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer

import kotlin.math.abs

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.FragmentHomeVerticalBinding
import li.yapp.sdk.databinding.PagerHomeBinding
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

@AndroidEntryPoint
@Instrumented
class YLHomeVerticalFragment : Hilt_YLHomeVerticalFragment() {

    private lateinit var viewAnimator: ViewAnimator
    private lateinit var inflater: LayoutInflater
    private var entries: List<YLHomeJSON.Entry>? = null
    /**
     * Kept equal to the ViewAnimator's displayed child index; showNext and showPrevious wrap it
     * within 0 until entries.size.
     */
    private var currentIndex = 0
    private var gestureDetector: GestureDetector? = null
    /**
     * Set by each page's touch listener before the event reaches the gesture detector, so
     * onSingleTapUp acts on the page that was touched.
     */
    private var selectedEntry: YLHomeJSON.Entry? = null
    private var timer: Timer? = null
    /**
     * Created only together with the timer; while it is null, ReloadTimerTask's post is skipped.
     */
    internal var handler: Handler? = null

    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        private val minDistance = 120
        private val minVelocity = 200

        override fun onFling(
            event1: MotionEvent?,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            // With zero or one entry, flings are consumed without paging; a null list falls
            // through to the distance checks.
            if (entries != null && entries!!.size < 2) return true
            if (event1 == null) return false
            // A leftward fling must travel over 120 px at over 200 px/s, e.g. x 400 to 250 is 150
            // px. Cancelling the timer ends auto-advance for the rest of this view, because a
            // cancelled Timer is not rescheduled here.
            if (event1.x - event2.x > minDistance && abs(velocityX) > minVelocity) {
                // -->
                timer?.cancel()
                showNext()
            } else if (event2.x - event1.x > minDistance && abs(velocityX) > minVelocity) {
                //<--
                timer?.cancel()
                showPrevious()
            }
            return false
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val activity = activity
            if (selectedEntry?.link != null) {
                // Only the first link is used, and only when its href is non-empty.
                if (activity != null && selectedEntry!!.link?.size!! > 0 && selectedEntry?.link!![0].href.isNotEmpty()) {
                    val uri = Uri.parse(selectedEntry?.link!![0].href)
                    val (_, _, value) = YLAPIUtil.endpoint(activity)
                    // Links whose host equals the endpoint's third component stay in-app and carry
                    // the whole entries list as JSON under "list_items"; any other host goes to an
                    // external viewer.
                    if (uri.host != null && uri.host == value) {
                        YLRedirectConfig.from(activity)
                            .entry(selectedEntry)
                            .putBundle(
                                "list_items",
                                YLGsonUtil.gson().toJson(entries)
                            )
                            .redirect()
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
            }

            return super.onSingleTapUp(event)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // RECIEVE DATA
        val arguments = arguments
        // Without a "feed" argument, entries stays null, so no pages are built and no timer
        // starts.
        if (arguments != null && arguments.containsKey("feed")) {
            entries = YLGsonUtil.gson().fromJson(arguments.getString("feed"), YLHomeJSON.Feed::class.java).entry
        }
        // RECIEVE DATA

        val layoutBinding = FragmentHomeVerticalBinding.inflate(inflater, container, false)
        val rootView = layoutBinding.root
        YLCustomView.customFragmentView(this, rootView)
        // Reset because the ViewAnimator was just inflated and starts at child 0.
        currentIndex = 0

        this.inflater = inflater
        this.viewAnimator = layoutBinding.viewAnimator
        // With this set, the first page also plays its in-animation.
        this.viewAnimator.setAnimateFirstView(true)

        gestureDetector = GestureDetector(activity, SwipeGestureListener())

        if (entries != null) {
            // Pages are attached in list order, so child index equals entry index, which the wrap
            // logic relies on.
            for (entry in entries!!) {
                val pagerHomeBinding =
                    PagerHomeBinding.inflate(this.inflater, this.viewAnimator, true)
                val imageView = pagerHomeBinding.imageView
                if (entry.content != null) {
                    YLImageUtil.setImageWithUri(requireContext(), imageView, entry.content!!.src)
                }
                // The entry is recorded before the event is handed on, and the listener returns
                // the detector's result as whether it consumed the touch.
                imageView.setOnTouchListener { v, event ->
                    selectedEntry = entry
                    gestureDetector!!.onTouchEvent(event)
                }
            }
        }

        // reload timer
        timer?.cancel()
        // The first tick comes after RELOAD_PERIOD and later ones at a fixed rate. The task runs
        // on the Timer's own thread, so it posts through a main-looper handler rather than
        // touching views directly.
        if (entries != null && entries!!.size > 1) {
            timer = Timer()
            handler = Handler(Looper.getMainLooper())
            val reloadTimerTask = ReloadTimerTask(this)
            timer?.scheduleAtFixedRate(reloadTimerTask, RELOAD_PERIOD, RELOAD_PERIOD)
        }

        return layoutBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks once the view is gone, so showNext is not called on a destroyed
        // ViewAnimator.
        timer?.cancel()
    }

    internal fun showNext() {
        currentIndex += 1
        val activity = activity
        if (activity != null) {
            viewAnimator.setInAnimation(activity, R.anim.home_fade_in_forward)
            viewAnimator.setOutAnimation(activity, R.anim.home_fade_out_forward)
            if (this.entries != null) {
                // Passing the last page makes the index equal size, so it resets and jumps to
                // child 0. For example, with 3 entries, 2 becomes 3 and then 0.
                if (currentIndex == entries!!.size) {
                    currentIndex = 0
                    viewAnimator.displayedChild = 0
                } else {
                    viewAnimator.showNext()
                }
            }
        }
    }

    private fun showPrevious() {
        currentIndex -= 1
        val activity = activity
        if (activity != null) {
            viewAnimator.setInAnimation(activity, R.anim.home_fade_in_back)
            viewAnimator.setOutAnimation(activity, R.anim.home_fade_out_back)
            // Stepping back from 0 gives -1, which wraps to the last page, e.g. index 2 for 3
            // entries.
            if (currentIndex < 0) {
                if (this.entries != null) {
                    currentIndex = entries!!.size - 1
                    viewAnimator.displayedChild = currentIndex
                }
            } else {
                viewAnimator.showPrevious()
            }
        }
    }

    companion object {
        private const val RELOAD_PERIOD = 5000L
    }
}
