/*
 * Formats postal code input as it is typed, accepting a hyphen only at index 3 and inserting one
 * there automatically when other text arrives at that position.
 */
package li.yapp.sdk.core.util.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * 郵便番号入力用の InputFilter です.
 * 3文字目の後に「-」を追加し、入力済みの文字列が8文字以上の場合は入力を無視します.
 */

internal class ZipCodeInputFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if ((dest?.length ?: 0) < 8) {
            if (source != "-") {
                // 4文字目の入力時に先頭へ「-」を追加する
                if (dstart == 3 && !source.isNullOrEmpty()) {
                    // Typing 4 after 123 gives 123-4.
                    return "-$source"
                }
                return source
            }
            // 「-」は4文字目にのみ入力可能
            if (dstart == 3) {
                return source
            }
        }
        // An empty result rejects the edit.
        return ""
    }
}
