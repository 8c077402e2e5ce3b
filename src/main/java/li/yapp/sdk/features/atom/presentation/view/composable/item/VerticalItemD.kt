/*
 * Renders one vertical list item made of two stacked text blocks and no image. The item sits
 * inside a container that draws the blueprint's background, border, corner radius, elevation,
 * margin and padding. VerticalItemD reads every visual value from a VerticalItemDViewBlueprint and
 * passes it to AtomContainer. That container hosts VerticalItemContentLayout with the image
 * position fixed at TOP and an empty image slot. A tap reaches the AtomInterface as a LinkAction
 * event only when the blueprint carries an action other than Action.EMPTY. A private preview
 * builds a sample blueprint and a do-nothing AtomInterface so the item can be rendered in the IDE.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.graphics.Color
import android.net.Uri

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.net.toUri

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.core.domain.util.getDp
import li.yapp.sdk.core.domain.util.getSp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayout
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Keeps no remembered state of its own: everything shown comes from blueprint, and the only path
 * back to the caller is atomInterface, which is used when the item is tapped.
 */
@Composable
fun VerticalItemD(
    modifier: Modifier,
    blueprint: VerticalItemDViewBlueprint,
    atomInterface: AtomInterface
) {
    // Vertical alignment is fixed to Top here rather than taken from the blueprint. The onClick
    // value is chosen by takeIf: when blueprint.action equals Action.EMPTY, takeIf yields null,
    // let is skipped, and null is passed as onClick. Any other action is wrapped in a lambda
    // instead.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
            {
                // The lambda captures the action and blueprint.actionEventTracking, so each tap
                // sends one LinkAction event carrying both together.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = action,
                        eventTracking = blueprint.actionEventTracking,
                    )
                )
            }
        }) {
        // Only the outer edges of the text stack reach the layout as paddingTop and paddingBottom:
        // the top of the first text's margin and the bottom of the second text's margin, each
        // converted with composeDp. Both full margins are also applied to the AtomText calls
        // below. This item has no image, so imageContent is an empty lambda and imageAccessories
        // is an empty list. Contents and text accessories are forwarded from the blueprint
        // unchanged.
        VerticalItemContentLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            imagePosition = VerticalItemImagePosition.TOP,
            disclosureIndicatorAppearance = blueprint.disclosureIndicator,
            paddingTop = blueprint.textView1Margin.top.composeDp,
            paddingBottom = blueprint.textView2Margin.bottom.composeDp,
            imageContent = {},
            textContent = {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // The Column lays children out in call order, so text1 always sits above
                    // text2. Its whole textView1Margin becomes padding through the project's
                    // RectDp padding extension, and its font, line count and alignment come from
                    // text1Appearance.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
                    // Second text block, styled by text2Appearance and padded by textView2Margin.
                    // The preview builds that margin with positional arguments, so which side
                    // receives the 10 depends on the order of RectDp's constructor parameters.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
                }
            },
            contentsAccessories = blueprint.contentsAccessories,
            imageAccessories = emptyList(),
            textAccessories = blueprint.textAccessories
        )
    }
}

/**
 * Private and annotated for tooling only, so this sample is reachable from the IDE preview and
 * from nothing else in this code.
 */
@Preview
@Composable
private fun Preview() {
    // In the sample, the first text allows 4 lines at 16 sp and the second allows 2 lines at 14
    // sp. The container has 6 dp padding on every side, a 20 dp corner radius, a 4 dp blue border
    // and 10 dp elevation. Because the sample action is not Action.EMPTY, onClick is non-null
    // here. One contents accessory sits at Outer.BottomRight and one text accessory at
    // Outer.LeftTop. Each accessory is 80 by 40 dp with 10 dp margins and a 1 dp border. The
    // disclosure indicator is placed at the CONTENTS position with a blue tint and a 30 dp icon.
    VerticalItemD(
        modifier = Modifier,
        blueprint = VerticalItemDViewBlueprint(
            text1 = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            text1Appearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 16.getSp(),
                    typeface = 0,
                ),
                lineCount = 4,
                align = Text.Align.START
            ),
            text2 = "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            text2Appearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 14.getSp(),
                    typeface = 0,
                ),
                lineCount = 2,
                align = Text.Align.START
            ),
            margin = RectDp.EMPTY,
            padding = RectDp(
                top = 6.getDp(),
                right = 6.getDp(),
                bottom = 6.getDp(),
                left = 6.getDp()
            ),
            textView1Margin = RectDp(
                top = 0.getDp(),
                right = 0.getDp(),
                bottom = 0.getDp(),
                left = 0.getDp()
            ),
            textView2Margin = RectDp(
                0.getDp(),
                10.getDp(),
                0.getDp(),
                0.getDp()
            ),
            cornerRadius = 20.getDp(),
            background = Background(
                color = Color.RED,
                imageUri = "http://media.example/background.jpg".toUri()
            ),
            border = Border(
                color = Color.BLUE,
                width = RectDp(
                    top = 4.getDp(),
                    right = 4.getDp(),
                    bottom = 4.getDp(),
                    left = 4.getDp()
                )
            ),
            elevation = 10.getDp(),
            disclosureIndicator = DisclosureIndicatorAppearance(
                position = DisclosureIndicatorAppearance.Position.CONTENTS,
                iconImageUri = Uri.EMPTY,
                iconColor = DisclosureIndicatorAppearance.IconColor.Tint(Color.BLUE),
                iconSize = 30.getDp(),
                contentMargin = 10.getDp()
            ),
            contentsAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.BottomRight,
                        size = SizeDp(
                            width = 80.getDp(),
                            height = 40.getDp()
                        ),
                        margin = RectDp(
                            top = 10.getDp(),
                            right = 10.getDp(),
                            bottom = 10.getDp(),
                            left = 10.getDp()
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(
                                top = 1.getDp(),
                                right = 1.getDp(),
                                bottom = 1.getDp(),
                                left = 1.getDp()
                            )
                        ),
                        cornerRadius = 4.getDp(),
                        elevation = 0.getDp(),
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.getSp(),
                                0,
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                )
            ),
            textAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.LeftTop,
                        size = SizeDp(
                            width = 80.getDp(),
                            height = 40.getDp()
                        ),
                        margin = RectDp(
                            top = 10.getDp(),
                            right = 10.getDp(),
                            bottom = 10.getDp(),
                            left = 10.getDp()
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(
                                top = 1.getDp(),
                                right = 1.getDp(),
                                bottom = 1.getDp(),
                                left = 1.getDp()
                            )
                        ),
                        cornerRadius = 4.getDp(),
                        elevation = 0.getDp(),
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.getSp(),
                                0,
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                ),
            ),
            action = Action(
                uri = "https://www.google.com".toUri(),
                mimeType = "text/html",
                rel = "alternate"
            ),
            actionEventTracking = EventAnalytics("", ""),
        ),
        atomInterface = object : AtomInterface {
            // Events are discarded, so tapping the preview triggers no link action.
            override fun event(event: AtomInterface.Event) {
            }

            // Measurement reports are ignored in the preview; nothing in this file calls this
            // method directly.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) {
            }
        }
    )
}
