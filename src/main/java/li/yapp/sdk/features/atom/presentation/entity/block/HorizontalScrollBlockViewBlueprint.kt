/*
 * Describes a horizontally scrolling block for Compose: styling values sit directly on the
 * blueprint, while the items arrive through a StateFlow whose value may be null, so observers must
 * handle a missing Content.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import androidx.compose.runtime.Immutable
import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

@Immutable
data class HorizontalScrollBlockViewBlueprint(
    val content: StateFlow<Content?>,
    val margin: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val itemWidthFractionHint: Float,
    val dividerWidth: Dp,
) : BlockViewBlueprint {

    /**
     * Each value emitted by the content flow; every Item wraps a plain ViewBlueprint, so any
     * blueprint type can appear as a scrolled child.
     */
    @Immutable
    data class Content(
        val items: List<Item>,
        val padding: RectDp,
        val itemWidthFraction: Float,
    )

    @Immutable
    data class Item(
        val blueprint: ViewBlueprint,
    )
}
