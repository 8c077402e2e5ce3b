/*
 * Marker for block-level blueprints with no members; EmptyItemViewBlueprint also implements it.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

interface BlockViewBlueprint : ViewBlueprint
