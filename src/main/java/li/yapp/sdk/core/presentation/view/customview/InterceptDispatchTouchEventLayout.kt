/*
 * Gives one stored touch listener every event that reaches this layout, before its children and
 * its own touch handling see it, and skips normal dispatch whenever that listener returns true.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * セットされたOnTouchListenerへ先にタッチイベントを渡すように[FrameLayout]をオーバーライドしたクラス
 */
class InterceptDispatchTouchEventLayout : FrameLayout {
    private var touchListener: View.OnTouchListener? = null // touchListenerを保持する

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    // dispatchTouchEventをオーバーライド
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (touchListener?.onTouch(this, ev) == true) {
            true
        } else super.dispatchTouchEvent(ev)
        // TouchListenerがtrueを返したなら、trueを返す
        // そうでないならスーパークラスの結果を返す

    }

    // onTouchListenerをセットする
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        // The listener is kept only here and is not passed to super, so View's own onTouch path
        // never calls it; passing null turns the early dispatch off.
        touchListener = l
    }

}
