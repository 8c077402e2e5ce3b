/*
 * Converts an optional button definition into a Button appearance. Background, border and text go
 * through the injected mappers, and string options become enums with fixed fallbacks.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Button

class ButtonAppearanceMapper(
    private val backgroundMapper: BackgroundAppearanceMapper,
    private val borderMapper: BorderAppearanceMapper,
    private val textMapper: TextAppearanceMapper,
) {
    fun mapToEntity(json: AtomPropertyJSON.Button?): Button {
        // A null definition becomes a default-constructed one, so every field below reads its
        // declared default and needs no null checks.
        val button = json ?: AtomPropertyJSON.Button()
        // Only the exact string "end" puts the icon at END; any other value, including empty or
        // "End", gives START. align is Left or Right only for "left" or "right", otherwise Center.
        return Button(
            background = backgroundMapper.mapToEntity(button.background),
            border = borderMapper.mapToEntity(button.border),
            cornerRadius = button.cornerRadius.dp,
            elevation = button.elevation.dp,
            margin = button.margin.toRectDp(),
            padding = button.padding.toRectDp(),
            iconSize = button.iconSize.dp,
            gap = button.gap.dp,
            text = textMapper.mapToEntity(button.text),
            textHidden = button.textHidden,
            iconHidden = button.iconHidden,
            iconPosition = if (button.iconPosition == "end") Button.IconPosition.END else Button.IconPosition.START,
            align = button.align.toHorizontalAlignment(),
        )
    }
}
