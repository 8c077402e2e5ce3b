/*
 * Builds one styled text out of several error messages, with each message coloured, sized and
 * weighted from the error appearance's text style.
 */
package li.yapp.sdk.features.form2.presentation.extension

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance

/**
 * The messages one per line, styled with the error appearance's text colour, size and weight.
 */
fun ErrorAppearance.decorateErrorMessages(context: Context, messages: List<String>): CharSequence {
    val builder = SpannableStringBuilder()
    messages.forEachIndexed { index, message ->
        if (index > 0) builder.append("\n")
        // The spans cover only the message itself and never the newline before it.
        val start = builder.length
        builder.append(message)
        val end = builder.length
        builder.setSpan(ForegroundColorSpan(text.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The true flag measures the size in dip, and toInt drops the fraction, so 13.5 becomes
        // 13.
        builder.setSpan(AbsoluteSizeSpan(text.size.toInt(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(text.weight.getViewStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
