/*
 * Renders one tab entry: an icon box above an optional centered title, laid out in a
 * ConstraintLayout and clickable without a ripple. Two stateful wrappers remember a click lambda
 * that reports the blueprint's index and pass it, with an interaction source, to StatelessTabItem;
 * one also turns the source's pressed state into a shrink animation passed as scale. IconImage
 * picks the painter and tint from the blueprint's selection state and icon fields.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import li.yapp.sdk.core.presentation.view.model.TabIconBluePrint
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.model.gson.YLContent

@Composable
fun StateFulScaleAnimationTabItem(
    modifier: Modifier = Modifier,
    bluePrint: TabItemBluePrint,
    onClickListener: (Int) -> Unit
) {
    // The same source is read here for the pressed flag and handed to clickable below, which is
    // what feeds it press interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // A press targets 0.7 and a release targets 1, each over a 50 ms tween, so pressing shrinks
    // the item to 70% of its size and releasing restores it.
    val scale by animateFloatAsState(
        targetValue = remember(isPressed) { if (isPressed) 0.7f else 1f },
        animationSpec = tween(50),
    )

    // Keyed on both inputs so the lambda passed down stays the same object across recompositions
    // until the blueprint or listener changes.
    val onClick = remember(bluePrint, onClickListener) {
        {
            onClickListener(bluePrint.index)
        }
    }

    StatelessTabItem(
        modifier = modifier,
        bluePrint = bluePrint,
        scale = scale,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

@Composable
fun StateFulTabItem(
    modifier: Modifier = Modifier,
    bluePrint: TabItemBluePrint,
    onClickListener: (Int) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val onClick = remember(bluePrint, onClickListener) {
        {
            onClickListener(bluePrint.index)
        }
    }

    // Same wiring without the press animation: scale stays fixed at 1, and the interaction source
    // only goes to clickable.
    StatelessTabItem(
        modifier = modifier,
        bluePrint = bluePrint,
        scale = 1f,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

@Composable
fun StatelessTabItem(
    modifier: Modifier = Modifier,
    bluePrint: TabItemBluePrint,
    scale: Float,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    // With indication set to null there is no ripple, so any press feedback has to come from the
    // scale the caller passes in.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // Scaling this inner layout rather than the clickable Box shrinks the icon and title while
        // the touch area keeps its size.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .scale(scale)
                .fillMaxWidth()
        ) {
            val (icon, text) = createRefs()

            // The icon box is placed against the title's reference: above it with a 1 dp gap when
            // the title is shown, or filling the whole parent when hidden, where the icon is
            // centered instead of bottom-aligned.
            Box(
                modifier = Modifier.constrainAs(
                    icon,
                    constrainBlock = remember(bluePrint, text) {
                        TextConstraintsLambda(
                            print = bluePrint,
                            icon = text
                        )
                    }
                ),
                contentAlignment = if (!bluePrint.isTextHidden) {
                    Alignment.BottomCenter
                } else {
                    Alignment.Center
                }
            ) {
                IconImage(print = bluePrint)
            }
            // When the title is hidden its reference is still created but never constrained, since
            // TextConstraintsLambda then ignores it.
            if (!bluePrint.isTextHidden) {
                // The title sits 7 dp above the parent's bottom and spans the full width, so
                // TextAlign.Center centers it within the tab.
                Text(
                    text = bluePrint.title,
                    modifier = Modifier
                        .constrainAs(text, IconConstraintsLambda)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = if (bluePrint.isSelected) {
                            bluePrint.selectedColor
                        } else {
                            bluePrint.unselectedColor
                        },
                        fontSize = 10.sp,
                        fontWeight = if (bluePrint.isTextBold) {
                            FontWeight.Bold
                        } else {
                            null
                        },
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp,
                    )
                )
            }
        }
    }
}

@Composable
fun IconImage(print: TabItemBluePrint) {
    // A non-empty url means a URL icon with an optional selected variant; otherwise the
    // blueprint's icon field is the image model.
    if (print.icon.url.isNotEmpty()) {
        // Both painters are created every time so the selected one's load state can be checked; if
        // that load ends in Error the selected tab falls back to the url image, while a
        // still-loading selected painter is shown.
        val selectedIconPainter = rememberAsyncImagePainter(model = print.icon.selectedIconUrl)
        var painter = rememberAsyncImagePainter(model = print.icon.url)
        if (print.isSelected && selectedIconPainter.state !is AsyncImagePainter.State.Error) {
            painter = selectedIconPainter
        }

        Image(
            painter = painter,
            contentDescription = print.title,
            modifier = Modifier.size(24.dp),
            colorFilter = if (print.icon.filterType == YLContent.Filter.COLOR) {
                ColorFilter.tint(
                    color = if (print.isSelected) {
                        print.selectedColor
                    } else {
                        print.unselectedColor
                    },
                    BlendMode.SrcIn
                )
            } else {
                null
            }
        )
    } else {
        // Same size and tint rules as above, but with a single painter and no selected variant.
        Image(
            painter = rememberAsyncImagePainter(model = print.icon.icon),
            contentDescription = print.title,
            modifier = Modifier.size(24.dp),
            colorFilter = if (print.icon.filterType == YLContent.Filter.COLOR) {
                ColorFilter.tint(
                    color = if (print.isSelected) {
                        print.selectedColor
                    } else {
                        print.unselectedColor
                    },
                    BlendMode.SrcIn
                )
            } else {
                null
            }
        )
    }
}

@Preview
@Composable
fun TestStatelessTabItem() {
    // The previews leave url empty, so IconImage takes its icon-field branch.
    StatelessTabItem(
        bluePrint = TabItemBluePrint(
            index = 0,
            title = "hogehoge",
            icon = TabIconBluePrint(
                index = 0,
                url = "",
            ),
            selectedColor = Color.Black,
            unselectedColor = Color.Gray,
        ),
        scale = 1f,
        interactionSource = MutableInteractionSource(),
        onClick = {},
    )
}

@Preview
@Composable
fun TestStatelessTabItemTextBold() {
    StatelessTabItem(
        bluePrint = TabItemBluePrint(
            index = 0,
            title = "hogehoge",
            icon = TabIconBluePrint(
                index = 0,
                url = "",
            ),
            selectedColor = Color.Black,
            unselectedColor = Color.Gray,
            isTextBold = true,
        ),
        scale = 1f,
        interactionSource = MutableInteractionSource(),
        onClick = {},
    )
}

@Preview
@Composable
fun TestStatelessTabItemTextNotShow() {
    // With isTextHidden the title is dropped, so the icon box fills the item and the icon is
    // centered.
    StatelessTabItem(
        bluePrint = TabItemBluePrint(
            index = 0,
            title = "hogehoge",
            icon = TabIconBluePrint(
                index = 0,
                url = "",
            ),
            selectedColor = Color.Black,
            unselectedColor = Color.Gray,
            isTextHidden = true,
        ),
        scale = 1f,
        interactionSource = MutableInteractionSource(),
        onClick = {},
    )
}
