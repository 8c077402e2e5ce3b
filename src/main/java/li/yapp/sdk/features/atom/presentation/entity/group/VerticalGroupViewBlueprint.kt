/*
 * Holds an ordered list of block blueprints with their margin, padding and container appearance as
 * one immutable value that can be passed wherever a GroupViewBlueprint is expected.
 */
package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint

/**
 * Being a data class, two blueprints with equal fields compare equal, and copy() can change one
 * field.
 */
data class VerticalGroupViewBlueprint(
    val blocks: List<BlockViewBlueprint>,
    val margin: RectDp,
    val padding: RectDp,

    // Container Appearance
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
) : GroupViewBlueprint
