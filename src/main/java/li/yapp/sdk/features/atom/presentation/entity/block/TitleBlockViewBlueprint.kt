/*
 * Holds a text string with its text appearance plus the surrounding box styling for a block;
 * unlike the scroll block, no value here is a flow.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import androidx.compose.runtime.Immutable
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

@Immutable
data class TitleBlockViewBlueprint(
    val text: String,
    val textAppearance: Text,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val cornerRadius: Dp,
) : BlockViewBlueprint
