/*
 * Renders a basic page by handing its single space to the caller's spaceFactory together with the
 * page modifier.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint

@Composable
fun BasicPage(
    modifier: Modifier,
    blueprint: BasicPageViewBlueprint,
    spaceFactory: @Composable (SpaceViewBlueprint, Modifier) -> Unit
) {
    // TODO
    //  MainSpaceView以外が来た時どうするか
    if (blueprint.spaces.size == 1 && blueprint.spaces[0] is MainSpaceViewBlueprint) {
        // Reached only when the page holds exactly one space and that space is a
        // MainSpaceViewBlueprint; with any other list, empty included, nothing is emitted.
        spaceFactory(blueprint.spaces[0], modifier)
    }
}
