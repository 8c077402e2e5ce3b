/*
 * Host fragment that switches its child container between a thumbnail fragment and the flip
 * animation fragment. It reads the entries and start style from the feed argument, creates both
 * children with the same arguments, and shows one of them. Pinch-in on the animation shows the
 * thumbnails. Pinch-out on a view from getParentView, or a thumbnail click, shows the animation.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

class YLHomeFlipFragment : YLBaseFragment(), YLHomeThumbnailFragment.OnThumbnailButtonClickListener,
                                             YLHomeThumbnailFragment.ParentViewGetter, OnScaleGestureListener.OnPinchInListener {

    private var currentFragment: Fragment? = null


    private lateinit var thumbnailFragment: YLHomeThumbnailFragment
    private lateinit var animationFragment: YLHomeFlipAnimationFragment
    private var style = 0//0...フリップ開始 1...サムネイル開始
    private var entries: List<YLHomeJSON.Entry>? = null


    /**
     * Each call builds a new gesture view whose pinch-out switches back to the animation fragment.
     */
    override fun getParentView(): ViewGroup {
        return MyGestureDetectView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gestureListener.setOnPinchOutListener(object : OnScaleGestureListener.OnPinchOutListener {
                override fun onPinchOut() = setFragment(animationFragment)
            })
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        arguments?.let { b ->
            val feed = YLGsonUtil.gson().fromJson(b.getString("feed"), YLHomeJSON.Feed::class.java)
            feed.entry?.let{ entries = it }

            feed.category?.let { categories ->
                for (category in categories) {
                    if (category.scheme.contains("home?style", ignoreCase = false)) {
                        // The term must be an integer or toInt throws; if several categories
                        // match, the last one wins.
                        style = category.term.toInt()
                    }
                }
            }
        }

        val view = inflater.inflate(R.layout.fragment_home_flip, container, false)

        animationFragment = YLHomeFlipAnimationFragment().apply {
            // Both children share this fragment's argument bundle, so they parse the same feed.
            arguments = this@YLHomeFlipFragment.arguments
        }
        thumbnailFragment = YLHomeThumbnailFragment().apply {
            arguments = this@YLHomeFlipFragment.arguments
        }

        // Only the lowest bit of style matters: odd values start with the thumbnails, even values
        // with the flip.
        if ((style and 0x01) > 0) {
            setFragment(thumbnailFragment)
        } else {
            setFragment(animationFragment)
        }

        return view
    }


    override fun onThumbnailButtonClick(v: View, itemIndex: Int) {
        // Adding the entry count puts the index in the pager's middle copy: with 4 entries,
        // thumbnail 2 becomes page 6.
        val next = (entries?.size?:0)+itemIndex//ループするから
        animationFragment.setItemIndexOnResume(next)
        setFragment(animationFragment)
    }

    override fun onPinchIn() = setFragment(thumbnailFragment)

    /** サムネイルORフリップ */
    fun setFragment(f: Fragment) {
        // Choosing the fragment already shown commits nothing; otherwise the fragment replaces
        // whatever is in R.id.base.
        if (currentFragment !== f) {
            currentFragment = f

            childFragmentManager.beginTransaction()
                .replace(R.id.base, f)
                .commit()
        }
    }

    companion object {}

    // 既存のものからviewにscale用のレスポンダを組み込むだけのためViewも兼ねる
    open class MyGestureDetectView(context: Context) : RelativeLayout(context) {

        val gestureListener = OnScaleGestureListener()
        private val scaleDetector = ScaleGestureDetector(context, gestureListener)

        /**
         * The detector sees every event offered for interception but does not change whether the
         * layout intercepts it; super decides that.
         */
        override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
            scaleDetector.onTouchEvent(motionEvent)
            return super.onInterceptTouchEvent(motionEvent)
        }
    }
}
