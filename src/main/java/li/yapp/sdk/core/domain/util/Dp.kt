/*
 * Wraps a Float dp value with arithmetic and comparison, and converts it to pixels with the
 * display density or to Compose's Dp. Extensions build it from numbers.
 */
package li.yapp.sdk.core.domain.util

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * 密度に依存しない長さ (dp)。画面では toPixel / composeDp で使う。
 */
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {

    val composeDp: androidx.compose.ui.unit.Dp
        get() = androidx.compose.ui.unit.Dp(value)

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26 px.
     */
    fun toPixel(resources: Resources): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).roundToInt()

    operator fun plus(other: Dp): Dp = Dp(value + other.value)

    operator fun minus(other: Dp): Dp = Dp(value - other.value)

    operator fun div(other: Int): Dp = Dp(value / other)

    override fun compareTo(other: Dp): Int = value.compareTo(other.value)

    companion object {
        // The result is not rounded: 27 px at density 2.625 gives about 10.29 dp.
        fun fromPixel(resources: Resources, pixel: Number): Dp =
            Dp(pixel.toFloat() / resources.displayMetrics.density)
    }
}

val Int.dp: Dp
    get() = Dp(toFloat())

val Float.dp: Dp
    get() = Dp(this)

val Double.dp: Dp
    get() = Dp(toFloat())

fun Number.getDp(): Dp = Dp(toFloat())
