/*
 * Renders the logged-in barcode variant of a point card block. PointCardBarcode wraps everything
 * in AtomContainer, which gets the item's appearance, and when the item has a non-empty action it
 * forwards taps to AtomInterface as a LinkAction. Inside the container, TextArea and BarcodeArea
 * are stacked top to bottom and centred horizontally. TextArea may repaint the background image
 * behind the text only, and it runs the point row through PointTextContent under a right-to-left
 * layout direction. The hidden flags on the barcode, the point text and each accessory text make
 * the matching composable emit nothing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import coil.compose.AsyncImage
import coil.request.ImageRequest
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Lays out one point-card item with a barcode: the text column on top and the barcode under it,
 * inside a container that draws the background, border, margins, corner radius and elevation.
 */
@Composable
internal fun PointCardBarcode(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.Barcode,
    atomInterface: AtomInterface
) {
    // onClick receives null instead of a lambda when the block's action equals Action.EMPTY. For
    // any other action, the lambda captures that action.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = blueprint.backgroundImagePosition.alignment,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
            {
                // The event carries the block's actionEventTracking along with the action, so a
                // tap is reported together with its tracking data.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = action,
                        eventTracking = blueprint.actionEventTracking
                    )
                )
            }
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text area is placed first and the barcode under it, because the Column uses
            // Arrangement.Top.
            TextArea(barcode = blueprint)
            BarcodeArea(barcode = blueprint.barcode)
        }
    }
}

/**
 * Draws nothing when the barcode is hidden; otherwise the barcode padded by its own margins.
 */
@Composable
private fun BarcodeArea(barcode: PointCardBlockViewBlueprint.Item.Barcode.Barcode) {
    // Returning before any composable is emitted means a hidden barcode also drops its margins and
    // takes no space in the column.
    if (barcode.appearance.hidden) {
        return
    }
    // The margin's left and right map to start and end. This call is not inside the right-to-left
    // provider used for the point row, so it follows the ambient layout direction.
    val margin = barcode.appearance.margin
    Barcode(
        modifier = Modifier.padding(
            start = margin.left.composeDp,
            top = margin.top.composeDp,
            end = margin.right.composeDp,
            bottom = margin.bottom.composeDp,
        ),
        code = barcode.code,
        codeType = barcode.type,
        size = barcode.appearance.size,
        hideText = barcode.appearance.hideText,
    )
}

/**
 * Stacks accessory text 1, the point, accessory text 2 and accessory text 3. When the background
 * image excludes the code area, it is drawn again behind this text column only.
 */
@Composable
private fun TextArea(barcode: PointCardBlockViewBlueprint.Item.Barcode) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Both a non-empty image URI and excludeCodeArea are required. matchParentSize sizes the
        // image to this Box, whose height comes from the text column below, so the image covers
        // the text area and not the barcode.
        if (barcode.background.imageUri != Uri.EMPTY && barcode.backgroundImagePosition.excludeCodeArea) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(barcode.background.imageUri)
                    .crossfade(true)
                    .build(),
                modifier = Modifier.matchParentSize(),
                contentDescription = null, // background
                alignment = when (barcode.backgroundImagePosition.alignment) {
                    // The vertical alignment picks which band of the image stays anchored, and the
                    // image is always centred horizontally. For example, Top maps to TopCenter.
                    VerticalAlignment.Top -> Alignment.TopCenter
                    VerticalAlignment.Center -> Alignment.Center
                    VerticalAlignment.Bottom -> Alignment.BottomCenter
                }
            )
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            // The rows are stacked as accessory text 1, then the point row, then accessory texts 2
            // and 3. Each hidden row takes no space.
            AccessoryTextRow(barcode.accessoryText1)
            // The right-to-left direction is confined to this one row, so the accessory rows after
            // it keep the ambient direction.
            if (!barcode.pointText.appearance.hidden) {
                // ポイント表示は右から左へレイアウトする
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    PointTextContent(code = barcode, pointText = barcode.pointText)
                }
            }
            AccessoryTextRow(barcode.accessoryText2)
            AccessoryTextRow(barcode.accessoryText3)
        }
    }
}

/**
 * A hidden accessory text emits nothing. Otherwise the text sits in a full-width Box placed by the
 * alignment in its appearance.
 */
@Composable
private fun AccessoryTextRow(accessoryText: PointCardBlockViewBlueprint.AccessoryText) {
    if (accessoryText.appearance.hidden) {
        return
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = accessoryText.appearance.alignment.composeAlignment
    ) {
        AccessoryText(item = accessoryText)
    }
}
