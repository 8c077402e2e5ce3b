/*
 * Gives the font line height as the ceiling of descent minus a negative ascent; for example,
 * ascent -12.3 and descent 3.1 give 16.0.
 */
package li.yapp.sdk.core.presentation.extension

import android.widget.TextView

val TextView.fontHeight get() = (Math.ceil((paint.fontMetrics.descent - paint.fontMetrics.ascent).toDouble())).toFloat()
