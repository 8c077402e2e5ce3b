/*
 * Marker type for page blueprints; it adds nothing to ViewBlueprint.
 */
package li.yapp.sdk.features.atom.presentation.entity.page

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

interface PageViewBlueprint : ViewBlueprint
