package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import it.sephiroth.android.library.imagezoom.ImageViewTouch

class YLImageViewTouch(context: Context, attrs: AttributeSet) : ImageViewTouch(context, attrs) {

    interface OnZoomListener {
        /**
         * Called when zoom status changed.
         *
         * @param scale zoom value
         */
        fun onZoom(scale: Float)

        /**
         * Called when zoom animation completed.
         *
         * @param scale zoom value
         */
        fun onZoomAnimationCompleted(scale: Float)
    }

    /**
     * ズーム監視リスナー
     */
    private var zoomListener: OnZoomListener? = null

    /**
     * zoom listener setter
     *
     * @param listener listener to set
     */
    fun setZoomListener(listener: OnZoomListener) {
        this.zoomListener = listener
    }

    /**
     * Called when zoom status is changed.
     *
     * @param scale zoom value.
     */
    override fun onZoom(scale: Float) {
        // The scale is only forwarded to the listener; super is not called.
        zoomListener?.onZoom(scale)
    }

    /**
     * Called when zoom animation is completed.
     *
     * @param scale zoom value.
     */
    override fun onZoomAnimationCompleted(scale: Float) {
        // Only a zoom that ends below minScale is handled. The view zooms back to minScale over
        // 50 ms, and the listener receives the scale from before that snap. Otherwise no callback is
        // made.
        if (scale < minScale) {
            zoomTo(minScale, 50f)
            zoomListener?.onZoomAnimationCompleted(scale)
        }
    }
}
