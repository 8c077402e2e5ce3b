/*
 * Marker type for group-level blueprints; it declares no members.
 */
package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

interface GroupViewBlueprint : ViewBlueprint
