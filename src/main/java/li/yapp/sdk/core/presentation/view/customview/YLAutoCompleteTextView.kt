/*
 * An auto-complete field that filters on any text, including empty text, and opens its suggestion
 * list on touch. It sizes the list from the filter result to at most three rows of cellHeight
 * pixels.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import li.yapp.sdk.R

/**
 * 入力候補の表示数を3つまでとする
 * リストの開閉状態はonTouchEvent内で制御する
 */
class YLAutoCompleteTextView : AppCompatAutoCompleteTextView {

    companion object {
        /**
         * リストで表示可能な最大行数
         */
        const val MAX_ROW_NUMBER = 3
    }

    /** 1セルの高さ */
    val cellHeight = context.resources.getDimension(R.dimen.search_bar_history_cell_height)

    /**
     * Used as the list height when the text is empty; while it is 0, touching does not open the
     * list.
     */
    var defaultDropDownHeight = 0

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor (context: Context) : super(context)

    init {
        // A threshold of 0, together with enoughToFilter always returning true, makes filtering
        // run even on empty text.
        threshold = 0
    }
    /**
     * リストの更新が終了した際に呼ばれるコールバック
     * [count]から適切なListの高さを [DropDown]でセットする
     * @param count アダプタのカウント数
     */
    override fun onFilterComplete(count: Int) {
        super.onFilterComplete(count)
        val rowHeight = if (text.isEmpty()) {
            defaultDropDownHeight
        } else {
            // Example with cellHeight 48.5: count 2 gives 97, count 5 is capped at 145.5 and
            // truncates to 145, and count 0 gives 0.
            when(count < MAX_ROW_NUMBER) {
                true -> count * cellHeight
                false -> MAX_ROW_NUMBER * cellHeight
            }.toInt()
        }

        dropDownHeight = rowHeight
    }

    /**
     * テキスト制限を無視する
     * @return 常にtrue
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    /**
     * タッチ開始時に [showDropDown]でリストを開く
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (defaultDropDownHeight > 0) {
                showDropDown()
            }
        }
        return super.onTouchEvent(event)
    }
}
