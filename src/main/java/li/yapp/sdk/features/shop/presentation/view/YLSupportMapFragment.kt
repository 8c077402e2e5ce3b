/*
 * Wraps the Google Maps support fragment's view in a RelativeLayout that reports touch-down,
 * touch-up and move gestures to a parent fragment implementing OnDisallowInterceptListener. Once
 * the activity is created, that parent also receives the map fragment itself through onMap. The
 * layout never consumes the events, so the map still gets every touch, and the parent can use the
 * down/up pair to bracket a gesture on the map.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.maps.SupportMapFragment

class YLSupportMapFragment : SupportMapFragment() {

    interface OnDisallowInterceptListener {
        fun onMap(fragment: YLSupportMapFragment)
        fun onAllow()
        fun onDisallow()
        fun onMove()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    inner class InterceptingLayout(context: Context) : RelativeLayout(context) {
        override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
            parentFragment.takeIf { it is OnDisallowInterceptListener }?.apply {
                // ACTION_MASK removes the pointer-index bits. Only down, up and move send a
                // callback, so cancel and pointer events send nothing.
                when (e.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> (this as OnDisallowInterceptListener).onDisallow()
                    MotionEvent.ACTION_UP   -> (this as OnDisallowInterceptListener).onAllow()
                    MotionEvent.ACTION_MOVE -> (this as OnDisallowInterceptListener).onMove()
                }
            }
            // Delegates to the default, so the map children keep receiving the touch.
            return super.onInterceptTouchEvent(e)
        }
    }

    companion object {
        @JvmField
        val TAG: String = YLSupportMapFragment::class.java.name
        fun newInstance(): YLSupportMapFragment = YLSupportMapFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return InterceptingLayout(this.requireContext()).also { interceptingLayout ->
            interceptingLayout.addView(view)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        parentFragment?.also { parent ->
            (parent as? OnDisallowInterceptListener)?.onMap(this)
        }
    }
}
