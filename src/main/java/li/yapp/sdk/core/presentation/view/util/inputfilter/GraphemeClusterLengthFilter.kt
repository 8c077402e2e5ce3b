/*
 * Limits an edit field by grapheme clusters rather than chars, counting with ICU's character
 * BreakIterator. The filter counts the text that stays around the edit, then accepts, trims or
 * rejects the new input to fit.
 */
package li.yapp.sdk.core.presentation.view.util.inputfilter

import android.icu.text.BreakIterator
import android.text.InputFilter
import android.text.Spanned

/**
 * 入力できる文字数を書記素クラスタ (見た目の 1 文字) の数で制限する InputFilter
 * 絵文字や結合文字も 1 文字として数える
 */
class GraphemeClusterLengthFilter(private val maxGraphemeCluster: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The replaced range dstart..dend is not counted. E.g. limit 5, "abcd" with "b" selected:
        // kept 3, room 2.
        val kept = countGraphemeClusters(dest.subSequence(0, dstart)) +
            countGraphemeClusters(dest.subSequence(dend, dest.length))
        val room = maxGraphemeCluster - kept
        if (room <= 0) return ""
        val input = source.subSequence(start, end)
        // Returning null accepts the input as typed.
        if (countGraphemeClusters(input) <= room) return null
        // 入る分だけ先頭から残す
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(input.toString())
        var boundary = 0
        // Each next() moves one cluster on, so boundary ends after the room-th cluster: "xyz" with
        // room 2 keeps "xy".
        repeat(room) {
            val next = iterator.next()
            if (next != BreakIterator.DONE) boundary = next
        }
        return input.subSequence(0, boundary)
    }

    private fun countGraphemeClusters(text: CharSequence): Int {
        if (text.isEmpty()) return 0
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text.toString())
        var count = 0
        while (iterator.next() != BreakIterator.DONE) {
            count++
        }
        return count
    }
}
