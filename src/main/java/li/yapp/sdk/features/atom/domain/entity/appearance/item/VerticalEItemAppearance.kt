/*
 * Immutable appearance settings for a vertical item with three text lines, each with its own
 * margin, and a disclosure indicator, all inside a box styled by background, border, margin,
 * padding, corner radius and elevation.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * Implements Appearance, so it can be passed wherever an Appearance is expected; being a data
 * class, two instances are equal when all thirteen values match.
 */
data class VerticalEItemAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val text1: Text,
    val text1Margin: RectDp,
    val text2: Text,
    val text2Margin: RectDp,
    val text3: Text,
    val text3Margin: RectDp,
    val disclosureIndicator: DisclosureIndicatorAppearance,
) : Appearance
