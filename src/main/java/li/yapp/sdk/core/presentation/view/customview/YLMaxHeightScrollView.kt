/*
 * Caps the ScrollView's measured height at maxHeight by rewriting the height MeasureSpec before
 * the normal ScrollView measurement runs; the width spec passes through unchanged.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import kotlin.math.min

/**YLMaxHeightScrollView
 *
 * 高さをmaxHeightまでに制限するScrollView
 *
 */
class YLMaxHeightScrollView : ScrollView {

    /**
     * Upper bound for the measured height in pixels; at the default 0 every height mode is capped
     * to 0, so the view measures with no height until this is set.
     */
    var maxHeight: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Example with maxHeight 500: a parent offering AT_MOST 800 becomes AT_MOST 500, EXACTLY 300
     * stays EXACTLY 300, and UNSPECIFIED becomes AT_MOST 500.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val hms: Int
        when (heightMode) {
            MeasureSpec.UNSPECIFIED -> {
                hms = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            }
            MeasureSpec.AT_MOST -> {
                hms = MeasureSpec.makeMeasureSpec(
                    min(heightSize, maxHeight),
                    MeasureSpec.AT_MOST
                )
            }
            MeasureSpec.EXACTLY -> {
                hms = MeasureSpec.makeMeasureSpec(
                    min(heightSize, maxHeight),
                    MeasureSpec.EXACTLY
                )
            }
            else -> {
                hms = heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, hms)
    }
}
