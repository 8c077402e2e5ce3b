/*
 * Fragment that shows feed entries as a vertically flipping, looping pager and plays a one-time
 * simulated drag to show the flip. onCreateView parses the feed from the arguments and wraps the
 * layout in an AspectTouchView. onViewCreated fills the adapter with three copies of the entries,
 * and onResume positions the pager and starts the demo. The page-change listener keeps the pager
 * inside the middle copy, ScaleAnimationRunnable drives the demo through touchEventChanger, and
 * fadeIn and fadeOut flash the pinch instruction image.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jfeinstein.jazzyviewpager.JazzyViewPager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.FragmentHomeFlipAnimationBinding
import li.yapp.sdk.databinding.PagerHomeFlipAnimationBinding
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.support.YLGlideSupport

class YLHomeFlipAnimationFragment : YLBaseFragment() {
    /**
     * Root view returned by onCreateView; every touch, real or simulated, passes through its axis
     * swap and scale detector.
     */
    lateinit var touchEventChanger: AspectTouchView
    lateinit var viewPager: JazzyViewPager private set
    lateinit var infoImageView: ImageView
    private lateinit var adapter: FlipPagerAdapter
    /**
     * Page to show on the next onResume, or -1 for none; setItemIndexOnResume sets it, and it is
     * reset to -1 once used.
     */
    private var itemIndexOnResume = -1
    /**
     * Set on the first onResume, so the simulated drag plays only once for each fragment instance.
     */
    private var autoScrollStarted = false
    private var feed: YLHomeJSON.Feed? = null
    private var infoImageUrl: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentHomeFlipAnimationBinding.inflate(inflater, container, false)

        touchEventChanger = AspectTouchView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        infoImageView = binding.infoImageView.apply{
            visibility = View.GONE
        }

        adapter = FlipPagerAdapter(requireActivity())
        viewPager = binding.viewPager.apply {
            setFadeEnabled(true)
            setTransitionEffect(JazzyViewPager.TransitionEffect.FlipVertical)
            adapter = this@YLHomeFlipAnimationFragment.adapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                var handler = Handler(Looper.getMainLooper())
                // Holds the last pending jump, so a new idle state cancels it before posting
                // another.
                var runnable: Runnable? = null
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {}
                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {
                    val current = viewPager.currentItem
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        val thisRound = this@YLHomeFlipAnimationFragment.adapter.count / 3
                        // thisRound is the entry count n, and stopping one page outside the middle
                        // copy wraps back into it. With n 4 (12 items, middle 4..7), idle at 3
                        // jumps to 7 and idle at 8 jumps to 4, the same entries the user stopped
                        // on.
                        val next = if (current < thisRound) thisRound*2 - 1
                        else if (current < thisRound*2) current
                        else thisRound
                        if (current != next) {
                            runnable?.let { handler.removeCallbacks(it) }
                            runnable = Runnable { viewPager.setCurrentItem(next, false) }
                            // The jump is posted instead of being made inside the callback, and it
                            // uses no smooth scroll.
                            handler.post(runnable!!)
                        }
                    }
                }
            })
        }

        arguments?.let { b ->
            feed = YLGsonUtil.gson().fromJson(b.getString("feed"), YLHomeJSON.Feed::class.java)
            feed?.category?.forEach {
                // A category whose scheme has the URI fragment "!/instruction?pinch-close"
                // supplies the info image URL in its term; the last match wins.
                if (Uri.parse(it.scheme).fragment == "!/instruction?pinch-close") {
                    infoImageUrl = it.term
                }
            }
        }
        infoImageUrl?.let{
            YLImageUtil.setImageWithUri(requireContext(), infoImageView, it)
        }

        // A parent fragment that implements the pinch-in listener receives pinch-in from this
        // view's scale detector.
        parentFragment?.let { a ->
            if (a is OnScaleGestureListener.OnPinchInListener) {
                touchEventChanger.gestureListener.setOnPinchInListener(a)
            }
        }
        touchEventChanger.addView(binding.root)
        return touchEventChanger
    }

    override fun onResume() {
        super.onResume()
        infoImageView.visibility = View.GONE
        if (autoScrollStarted) {
            if (itemIndexOnResume >= 0) {
                viewPager.setCurrentItem(itemIndexOnResume, false)
                itemIndexOnResume = -1
            }
        } else {
            var thisRound = adapter.count / 3
            if (itemIndexOnResume >= 0) {
                thisRound = itemIndexOnResume
                itemIndexOnResume = -1
            }
            // The start is n, the first page of the middle copy, unless an index was stored. The
            // pager is set one page past it, and the simulated drag then sweeps right across about
            // the pager width, which in a ViewPager pulls in the previous page.
            viewPager.setCurrentItem(thisRound + 1, false)
            autoScrollStarted = true
            // After 1000 ms a synthetic ACTION_DOWN at (10, 0) starts the drag, and
            // ScaleAnimationRunnable continues it, using the touch view's height as its range.
            Handler(Looper.getMainLooper()).postDelayed({
                // Simulated drag that shows the flip once
                val handler = Handler(Looper.getMainLooper())
                val downTime = SystemClock.uptimeMillis()
                touchEventChanger.dispatchTouchEvent(
                    MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10.0f, 0.0f, 0)
                )
                val updateThread = ScaleAnimationRunnable(touchEventChanger.height, downTime, this, handler)
                handler.post(updateThread)
            }, 1000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has parsed the feed and before onResume reads adapter.count, so
        // an empty or missing entry list leaves the count at 0.
        feed?.entry?.let { entries ->
            adapter.items = ArrayList()
            // Entries are repeated three times so the pager can wrap: 5 entries give 15 items,
            // with the middle copy at 5..9.
            for (i in 0..2) {
                entries.forEach { adapter.items.add(it) }
            }
            adapter.notifyDataSetChanged()
        }
    }

    fun setItemIndexOnResume(index: Int) {
        itemIndexOnResume = index
    }

    /**
     * Visibility is set before the 300 ms alpha animation, because the animation alone does not
     * make a GONE view show.
     */
    internal fun fadeIn(view: View?) {
        view?.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 300
        }
        view?.startAnimation(animation)
    }

    /**
     * The view stays visible during the 300 ms fade, and FadeOutListener sets it to GONE at the
     * end.
     */
    internal fun fadeOut(view: View?) {
        val animation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 300
            setAnimationListener(FadeOutListener(view))
        }
        view?.startAnimation(animation)
    }


    /**
     * Pager adapter over items, the tripled entry list; each page view is its own key object and
     * is added to and removed from the pager directly.
     */
    inner class FlipPagerAdapter(activity: FragmentActivity) : PagerAdapter() {
        private val context: Context = activity
        var items = ArrayList<YLHomeJSON.Entry>()
        private val inflater: LayoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean
                = view === obj as View

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageBinding = PagerHomeFlipAnimationBinding.inflate(inflater, container, false)
            val imageView = pageBinding.imageView

            val item = items[position]
            // The image is loaded only when the entry reports a content image size.
            item.getContentImageSize(context)?.let {
                YLGlideSupport.with(context).centerCrop(
                    item.contentImageUrl, imageView, it, true
                )
            }
            // A click redirects to the entry only when its first link has a non-empty href.
            item.link?.firstOrNull()?.href?.let { href ->
                if (href.isNotEmpty()) {
                    imageView.setOnClickListener {
                        YLRedirectConfig.from(this@YLHomeFlipAnimationFragment).entry(item).redirect()
                    }
                }
            }

            // The page is added at index 0 and registered with the JazzyViewPager under its
            // position, which needs the container to be a JazzyViewPager.
            val view = pageBinding.root
            (container as ViewPager).addView(view, 0)
            (container as JazzyViewPager).setObjectForPosition(view, position)
            return view
        }

        override fun destroyItem(collection: View, position: Int, view: Any) {
            (collection as ViewPager).removeView(view as View)
        }
    }

    /**
     * Gesture view that swaps the touch axes, scaled by its aspect ratio, before normal dispatch.
     */
    inner class AspectTouchView(context: Context) : YLHomeFlipFragment.MyGestureDetectView(context) {
        private var aspectRatio: Float = 0.0f
        override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
            if (aspectRatio == 0.0f) {
                // The ratio height/width is taken on the first event and kept; it is computed
                // again only while it is still zero.
                aspectRatio = height.toFloat() / width.toFloat()
            }
            // Masking with 255 drops the pointer index bits and leaves the plain action code.
            val action = 255 and motionEvent.action
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                // The axes swap with scaling. With width 1000 and height 2000 (ratio 2), (10, 500)
                // becomes (250, 20), so a drag down the screen becomes a drag across it. Other
                // actions pass through unchanged.
                motionEvent.setLocation(motionEvent.y / aspectRatio, motionEvent.x * aspectRatio)
            }
            return super.dispatchTouchEvent(motionEvent)
        }
    }
}
