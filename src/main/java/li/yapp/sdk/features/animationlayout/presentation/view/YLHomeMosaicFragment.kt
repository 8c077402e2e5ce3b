/*
 * A home showing one entry image at a time that grows slowly and then gives way to the next. tick
 * runs every 50 ms between onResume and onPause. While loaded is set, it enlarges the image by
 * 0.002 and calls show for the next entry once the scale reaches 1.2. show resets the scale, loads
 * the image and sets loaded again. A touch clears loaded and scale, halting the growth until a
 * fling or another show, and passes the event to a gesture detector that opens the entry on a tap.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import kotlin.math.abs
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * Home that shows one entry image at a time, slowly zooming in (mosaic style), and moves to the
 * next image every few seconds. A touch stops the zoom; a fling changes the image; a tap opens it.
 */
class YLHomeMosaicFragment : Fragment() {

    private var entries: List<YLHomeJSON.Entry>? = null
    private var imageView: ImageView? = null
    private var currentIndex = 0
    internal var loaded = false
    internal var scale = 1.0
    internal var gestureDetector: GestureDetector? = null
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            if (loaded) {
                scale += SCALE_STEP
                imageView?.scaleX = scale.toFloat()
                imageView?.scaleY = scale.toFloat()
                // Starting at 1.0 in steps of 0.002, the scale reaches 1.2 after about 100 ticks,
                // so each image lasts about 100 × 50 ms = 5 s.
                if (scale >= MAX_SCALE) show(currentIndex + 1)
            }
            handler.postDelayed(this, FRAME_PERIOD)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        entries = arguments.homeEntries()
        val layout = FrameLayout(inflater.context)
        val image = ImageView(inflater.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        layout.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        imageView = image
        gestureDetector = GestureDetector(inflater.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                entries?.getOrNull(currentIndex)?.let { openHomeEntry(it, entries) }
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (e1 == null || abs(e1.x - e2.x) < MIN_DISTANCE) return false
                show(if (e1.x > e2.x) currentIndex + 1 else currentIndex - 1)
                return true
            }
        })
        image.setOnTouchListener { _, event ->
            // A touch stops the zoom and resets it before the gesture is read.
            loaded = false
            scale = 1.0
            gestureDetector?.onTouchEvent(event)
            true
        }
        YLCustomView.customFragmentView(this, layout)
        // Shows the first entry at once, before any tick; with no entries nothing is shown and
        // loaded stays false.
        show(0)
        return layout
    }

    private fun show(index: Int) {
        val entries = entries ?: return
        if (entries.isEmpty()) return
        // Adding size first lets a backward fling from entry 0 reach the last one: with 4 entries,
        // (-1 + 4) % 4 = 3.
        currentIndex = (index + entries.size) % entries.size
        val image = imageView ?: return
        scale = 1.0
        image.scaleX = 1f
        image.scaleY = 1f
        YLImageUtil.setImageWithUri(image.context, image, entries[currentIndex].content?.src)
        // Setting loaded restarts the growth that a touch stopped.
        loaded = true
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(tick, FRAME_PERIOD)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(tick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageView = null
    }

    companion object {
        private const val FRAME_PERIOD = 50L
        private const val SCALE_STEP = 0.002
        private const val MAX_SCALE = 1.2
        private const val MIN_DISTANCE = 120
    }
}
