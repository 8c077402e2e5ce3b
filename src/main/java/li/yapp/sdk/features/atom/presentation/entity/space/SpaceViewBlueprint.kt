/*
 * Marker type for space blueprints; it declares nothing beyond ViewBlueprint.
 */
package li.yapp.sdk.features.atom.presentation.entity.space

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

interface SpaceViewBlueprint : ViewBlueprint
