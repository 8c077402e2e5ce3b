/*
 * Renders a point-card block in Compose. It first narrows the generic blueprint to the point-card
 * type, then switches on the item state that the blueprint exposes. That state is collected from
 * the blueprint's item source and starts at Loading until the first value arrives. Each state maps
 * to one composable: loading, not logged in, barcode, QR code or error.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcode
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardError
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardLoading
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLogin
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCode
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class PointCardBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Any other blueprint type throws InvalidParameterException during composition, so callers
        // must pair this builder only with the matching blueprint.
        val pointCardViewBlueprint = when (blueprint) {
            is PointCardBlockViewBlueprint -> blueprint
            else -> throw InvalidParameterException("PointCardBlockViewBuilder only supports PointCardBlockViewBlueprint.")
        }

        // collectAsState recomposes on each new item, so the card changes view as the state
        // changes; Loading is the starting value shown before the first emission.
        when (val item = pointCardViewBlueprint.item.collectAsState(PointCardBlockViewBlueprint.Item.Loading).value) {
            PointCardBlockViewBlueprint.Item.Loading -> PointCardLoading(modifier)
            is PointCardBlockViewBlueprint.Item.NoLogin -> PointCardNoLogin(modifier, item, atomInterface)
            is PointCardBlockViewBlueprint.Item.Barcode -> PointCardBarcode(modifier, item, atomInterface)
            is PointCardBlockViewBlueprint.Item.QRCode -> PointCardQRCode(modifier, item, atomInterface)
            is PointCardBlockViewBlueprint.Item.Error -> PointCardError(modifier, item)
        }
    }
}
