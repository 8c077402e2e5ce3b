/*
 * Marker for item-level blueprints; EmptyItemViewBlueprint implements it alongside
 * BlockViewBlueprint.
 */
package li.yapp.sdk.features.atom.presentation.entity.item

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

interface ItemViewBlueprint : ViewBlueprint
