/*
 * Holds a text size as a Float and converts it to Compose's TextUnit in sp. Extensions build it
 * from numbers.
 */
package li.yapp.sdk.core.domain.util

/**
 * 文字の大きさ (sp)
 */
@JvmInline
value class Sp(val value: Float) {
    val composeSp: androidx.compose.ui.unit.TextUnit
        get() = androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
}

val Int.sp: Sp
    get() = Sp(toFloat())

val Float.sp: Sp
    get() = Sp(this)

val Double.sp: Sp
    get() = Sp(toFloat())

fun Number.getSp(): Sp = Sp(toFloat())
