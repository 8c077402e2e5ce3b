/*
 * Helpers shared by every appearance mapper. Each typed reader finds a property by name through
 * value; when a name repeats, the first property wins. props and part accept a null component, so
 * mappers can chain lookups through absent parts.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import android.graphics.Typeface
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo

/**
 * Reading of the name / value properties of a ValviLia appearance component. A missing or
 * unreadable value gives the default.
 */
internal fun List<AppearanceInfo.Property>.value(name: String): String? =
    firstOrNull { it.name == name }?.value

/**
 * Color.parseColor throws on text it cannot read, and runCatching turns that into the default. For
 * example, "#FF0000" parses, while "FF0000" without the hash falls back.
 */
internal fun List<AppearanceInfo.Property>.color(name: String, default: Int): Int =
    value(name)?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default

internal fun List<AppearanceInfo.Property>.float(name: String, default: Float): Float =
    value(name)?.toFloatOrNull() ?: default

internal fun List<AppearanceInfo.Property>.int(name: String, default: Int): Int =
    value(name)?.toIntOrNull() ?: default

/**
 * toBooleanStrictOrNull accepts only an exact "true" or "false", so "TRUE" or "1" gives the
 * default.
 */
internal fun List<AppearanceInfo.Property>.bool(name: String, default: Boolean): Boolean =
    value(name)?.toBooleanStrictOrNull() ?: default

/**
 * "bold" gives Typeface.BOLD; anything else is normal.
 */
internal fun List<AppearanceInfo.Property>.style(name: String): Int =
    if (value(name).equals("bold", ignoreCase = true)) Typeface.BOLD else Typeface.NORMAL

/**
 * A null component or resource gives an empty list, so every reader above returns its default.
 */
internal val AppearanceInfo?.props: List<AppearanceInfo.Property>
    get() = this?.resource?.properties ?: emptyList()

internal fun AppearanceInfo?.part(componentName: String): AppearanceInfo? = this?.child(componentName)
