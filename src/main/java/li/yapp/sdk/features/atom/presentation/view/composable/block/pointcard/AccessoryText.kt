/*
 * Draws one point card accessory text item: an AtomContainer filling the width, styled by the
 * item's background, border, margin, padding, corner radius and elevation. Inside it sits an
 * AtomText built from the item's text appearance and text.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText

@Composable
internal fun AccessoryText(item: PointCardBlockViewBlueprint.AccessoryText) {
    // Vertical alignment is fixed to top; every other container setting comes from the item.
    AtomContainer(
        modifier = Modifier.fillMaxWidth(),
        background = item.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = item.appearance.border,
        margin = item.appearance.margin,
        padding = item.appearance.padding,
        cornerRadius = item.appearance.cornerRadius,
        elevation = item.appearance.elevation
    ) {
        AtomText(
            appearance = item.appearance.text,
            text = item.text
        )
    }
}
