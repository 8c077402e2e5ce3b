/*
 * Draws a step-count bar graph with a popup that shows the selected bar's value and date. The
 * stateful overload turns GraphData into axis labels, bar ratios and popup text. It keeps the
 * measured bar bounds, popup width and edge X positions in remembered state and asks
 * PopupAlign.getAlign where the popup goes. The stateless overload lays everything out in one
 * ConstraintLayout and reports measurements back through callbacks. Because those callbacks write
 * state, the popup alignment settles on the recomposition after a layout pass, not on the first
 * frame.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams
import li.yapp.sdk.features.healthcare.presentation.entity.PopupAlign
import li.yapp.sdk.features.introduction.presentation.model.GraphData
import kotlin.math.ceil
import kotlin.math.max

/**
 * Stateful entry point; the caller owns the selected index and must keep it inside list's bounds,
 * because list[index] is read directly.
 */
@Composable
fun BarGraph(
    list: List<GraphData> = emptyList(),
    uiParams: GraphParams,
    index: Int? = null,
    onClicked: (Int) -> Unit,
) {
    // 棒のPositioned
    var barRect by remember { mutableStateOf<Rect?>(null) }
    // popupのWidth
    var popupWidth by remember { mutableStateOf<Int?>(null) }
    // 左端の棒のX座標
    var leftX by remember { mutableStateOf<Int?>(null) }
    // 右端の棒のX座標
    var rightX by remember { mutableStateOf<Int?>(null) }
    // 棒タップ
    var inTapping by remember { mutableStateOf(true) }
    // 最大値
    val maxValue = list.maxOfOrNull { it.value } ?: 0
    // 最大のレーン
    val maxLevel = ceil(max(maxValue, 4000).toDouble() / 4000.toDouble()).toInt()
    // 最大値
    val maxPoint = maxLevel * 4000
    // 左のラベル (maxPoint - 0)
    val leftLabel = (4 downTo 0).map {
        // The axis grows in steps of 4000. For a peak of 9500, max(9500, 4000)/4000 = 2.375 rounds
        // up to maxLevel 3, so maxPoint is 12000 and the labels run 12,000, 9,000, 6,000, 3,000,
        // 0. An empty list gives maxPoint 4000, and a bar of 9500 gets ratio 9500/12000 ≈ 0.79.
        String.format("%,d", it * 1000 * maxLevel)
    }.toList()
    // 下のラベル：trueの場合はラベル表示、falseの場合は非表示。
    val bottomLabel = if (uiParams.showLabel) {
        // One label per entry, so bottom labels line up index-for-index with the bars.
        list.map { it.label }
    } else {
        listOf()
    }
    // バーの割合
    val barList = list.map { it.value.toFloat() / maxPoint.toFloat() }
    // popupの表示場所
    val align = PopupAlign.getAlign(index, barRect, popupWidth, leftX, rightX, inTapping)
    // popupの歩数
    val sizeString = if (index != null) {
        String.format("%,d", list[index].value, 99999)
    } else {
        ""
    }
    // popupの日付
    val labelString = if (index != null) {
        list[index].date ?: ""
    } else {
        ""
    }
    // The bar callbacks fire from layout and write the remembered state above, which recomputes
    // align on the next composition.
    BarGraph(
        uiParams,
        align,
        sizeString,
        labelString,
        leftLabel,
        bottomLabel,
        barList,
        index,
        onBarPositioned = { i, bounds ->
            if (index == i) {
                // Bounds are kept only for the selected bar; clearing inTapping marks that barRect
                // now belongs to the current selection.
                barRect = bounds.boundsInRoot()
                inTapping = false
            }
            if (i == 0) {
                // Bar 0 supplies the left edge and the last bar the right edge; with a single bar
                // only the i == 0 branch runs, so rightX is never set.
                leftX = bounds.boundsInRoot().left.toInt()
            } else {
                if (i == (list.size - 1)) {
                    rightX = bounds.boundsInRoot().right.toInt()
                }
            }
        },
        onPopupWidth = {
            popupWidth = it
        },
        onBarClick = {
            onClicked(it)
            inTapping = true
        }
    )
}

/**
 * Preview with seven preview entries; the selection starts on the first bar and moves on tap
 * through onClicked.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewGraphView() {
    val list = GraphData.getList(
        StepsPerDate.getInstancesForPreview(
            1000,
            8000
        )
    ).take(7)
    val healthData = HealthData.mock()
    var index by remember { mutableStateOf<Int?>(0) }
    BarGraph(
        list = list,
        uiParams = GraphParams(
            barPadding = 10.dp,
            showLabel = true,
            appearance = healthData.appearance,
        ),
        index = index,
        onClicked = {
            index = it
        }
    )
}

/**
 * Stateless layout. leftLabelTexts must be non-empty, since its first and last dividers bound the
 * graph area. barList must be non-empty whenever align or index is set, because bar refs are
 * indexed for them.
 */
@Composable
fun BarGraph(
    uiParams: GraphParams,
    align: PopupAlign?,
    popupTitle: String,
    popupDate: String,
    leftLabelTexts: List<String>,
    bottomLabelTexts: List<String>,
    barList: List<Float>,
    index: Int?,
    onBarPositioned: (i: Int, bounds: LayoutCoordinates) -> Unit,
    onPopupWidth: (Int) -> Unit,
    onBarClick: (Int) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .height(uiParams.height)
            .fillMaxWidth()
    ) {
        // Refs are created per item, so their counts follow the input lists; bottomLabelTexts must
        // not be longer than barList, because each label anchors to the bar with the same index.
        val (popupRef, lineRef, graphAreaRef) = createRefs()
        val leftLabelRefs = Array(leftLabelTexts.size) { createRef() }
        val dividerRefs = Array(leftLabelTexts.size) { createRef() }
        val bottomLabelRefs = Array(bottomLabelTexts.size) { createRef() }
        val barRefs = Array(barList.size) { createRef() }

        // 左のラベルと横の罫線
        leftLabelTexts.forEachIndexed { i, label ->
            LeftLabel(
                Modifier.constrainAs(leftLabelRefs[i]) {
                    // The labels form a vertical chain: the first sits 2dp under the popup, and
                    // the last is pinned to the parent bottom. Each middle label links both ways,
                    // so they spread over the remaining height.
                    if (i == 0) {
                        top.linkTo(popupRef.bottom, 2.dp)
                    } else {
                        top.linkTo(leftLabelRefs[i - 1].bottom)
                    }
                    if (i == leftLabelTexts.size - 1) {
                        bottom.linkTo(parent.bottom)
                    } else if (i != 0) {
                        bottom.linkTo(leftLabelRefs[i + 1].top)
                    }
                },
                label
            )
            Divider(
                modifier = Modifier
                    .constrainAs(dividerRefs[i]) {
                        // Each divider runs from its label's end to the parent end, centred on the
                        // label's row so the line meets the label's mid-height.
                        start.linkTo(leftLabelRefs[i].end)
                        end.linkTo(parent.end)
                        top.linkTo(leftLabelRefs[i].top)
                        bottom.linkTo(leftLabelRefs[i].bottom)
                        width = Dimension.fillToConstraints
                    }
                    .height(1.dp),
                color = Color(0xFFEEEEEE)
            )
        }

        // 棒を並べる領域
        Spacer(
            Modifier.constrainAs(graphAreaRef) {
                // The bar area spans from the top (maximum) divider to the bottom (zero) divider,
                // so bar heights measure against that band.
                start.linkTo(dividerRefs[0].start)
                end.linkTo(dividerRefs[0].end)
                top.linkTo(dividerRefs[0].bottom)
                bottom.linkTo(dividerRefs[leftLabelTexts.size - 1].top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )

        for (i in barList.indices) {
            Bar(
                Modifier
                    .constrainAs(barRefs[i]) {
                        // Bars form a horizontal chain with edgePadding at both ends. Neighbours
                        // each add barPadding / 2, so with barPadding 10.dp the gap between two
                        // bars is 5 + 5 = 10dp.
                        if (i == 0) {
                            start.linkTo(graphAreaRef.start, uiParams.edgePadding)
                        } else {
                            start.linkTo(barRefs[i - 1].end, uiParams.barPadding / 2)
                        }
                        if (i == barList.size - 1) {
                            end.linkTo(graphAreaRef.end, uiParams.edgePadding)
                        } else {
                            end.linkTo(barRefs[i + 1].start, uiParams.barPadding / 2)
                        }
                        // Every bar fills the full area height; Bar itself receives the ratio and
                        // the selected flag.
                        top.linkTo(graphAreaRef.top)
                        bottom.linkTo(graphAreaRef.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The tap has no ripple indication; the index is passed up so the caller
                        // can change the selection.
                        onBarClick(i)
                    }
                    .onGloballyPositioned {
                        // This fires after every placement, which keeps the stored bounds current
                        // through resizes.
                        onBarPositioned(i, it)
                    },
                index == i,
                1f / barList.size,
                barList[i],
                Color.parse(uiParams.appearance.graph.reachingColor),
                Color.parse(uiParams.appearance.graph.backgroundColor)
            )
        }

        // The popup is always composed and constrained; align != null only decides whether it is
        // shown.
        Popup(
            Modifier
                .constrainAs(popupRef) {
                    width = Dimension.wrapContent
                    // Left pins to the first bar's start, Right to the last bar's end, and Bar
                    // centres over the chosen bar. Null leaves it with no horizontal link.
                    when (align) {
                        is PopupAlign.Left -> {
                            start.linkTo(barRefs[0].start)
                        }
                        is PopupAlign.Right -> {
                            end.linkTo(barRefs[barList.size - 1].end)
                        }
                        is PopupAlign.Bar -> {
                            start.linkTo(barRefs[align.index].start)
                            end.linkTo(barRefs[align.index].end)
                        }
                        else -> {}
                    }
                }
                .onGloballyPositioned {
                    // The measured width is fed back so getAlign can pick a side on the next
                    // composition.
                    onPopupWidth(it.size.width)
                },
            align != null,
            popupTitle,
            popupDate,
            Color.parse(uiParams.appearance.graph.reachingColor),
            Color.parse(uiParams.appearance.background.fontColor)
        )

        // popupから選択中の棒への縦線
        Divider(
            modifier = Modifier
                .alpha(if (align == null) 0f else 1f)
                .constrainAs(lineRef) {
                    // This 1dp line drops from the popup to the zero divider, centred on the
                    // selected bar. Alpha 0 hides it without taking it out of the layout.
                    top.linkTo(popupRef.bottom)
                    if (index != null) {
                        start.linkTo(barRefs[index].start)
                        end.linkTo(barRefs[index].end)
                    }
                    bottom.linkTo(dividerRefs[dividerRefs.size - 1].top)
                    width = Dimension.value(1.dp)
                    height = Dimension.fillToConstraints
                },
            color = Color.parse(uiParams.appearance.graph.reachingColor)
        )

        bottomLabelTexts.forEachIndexed { i, label ->
            BottomLabel(
                Modifier.constrainAs(bottomLabelRefs[i]) {
                    // Each bottom label is centred under its bar, just below the graph area; none
                    // are drawn when showLabel is false.
                    start.linkTo(barRefs[i].start)
                    end.linkTo(barRefs[i].end)
                    top.linkTo(graphAreaRef.bottom)
                },
                label
            )
        }
    }
}
