/*
 * String and rect helpers shared by the mappers, turning raw JSON values into colors, URIs, dp
 * rects, ratios and alignments with a fixed fallback for empty or unknown input.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * "#RRGGBB" / "#AARRGGBB" を ARGB に。空か読めない値なら defaultColor。
 */
internal fun String.toColor(defaultColor: Int = Color.TRANSPARENT): Int =
    if (isEmpty()) defaultColor else runCatching { Color.parseColor(this) }.getOrDefault(defaultColor)

/**
 * Empty input gives Uri.EMPTY instead of parsing an empty string.
 */
internal fun String.toUri(): Uri = if (isEmpty()) Uri.EMPTY else Uri.parse(this)

/**
 * A missing rect becomes RectDp.EMPTY; each present side is wrapped with dp.
 */
internal fun AtomPropertyJSON.Rect?.toRectDp(): RectDp =
    if (this == null) RectDp.EMPTY else RectDp(left.dp, top.dp, right.dp, bottom.dp)

/**
 * "16:9" を Ratio に。空か読めない値なら AUTO (画像の比率のまま)。
 */
internal fun String.toRatio(): Ratio {
    // Parts that are not numbers are dropped, not rejected: "x:16:9" leaves 16 and 9 and so gives
    // Ratio(16f, 9f), while "16:9:4" keeps three values and gives AUTO.
    val values = split(":").mapNotNull { it.trim().toFloatOrNull() }
    // A zero or negative part also gives AUTO.
    return if (values.size == 2 && values[0] > 0f && values[1] > 0f) Ratio(values[0], values[1]) else Ratio.AUTO
}

/**
 * Matching is exact and case-sensitive, so "Top" or empty gives Center; toHorizontalAlignment
 * follows the same rule.
 */
internal fun String.toVerticalAlignment(): VerticalAlignment = when (this) {
    "top" -> VerticalAlignment.Top
    "bottom" -> VerticalAlignment.Bottom
    else -> VerticalAlignment.Center
}

internal fun String.toHorizontalAlignment(): HorizontalAlignment = when (this) {
    "left" -> HorizontalAlignment.Left
    "right" -> HorizontalAlignment.Right
    else -> HorizontalAlignment.Center
}

/**
 * キーの外観の定義。無ければすべて既定値の定義。
 */
internal fun AtomPropertyJSON.appearanceOf(key: String): AtomPropertyJSON.Appearance =
    appearances[key] ?: AtomPropertyJSON.Appearance()
