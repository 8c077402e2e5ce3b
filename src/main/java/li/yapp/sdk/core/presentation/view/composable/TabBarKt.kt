/*
 * Draws a horizontal tab bar whose items are marked selected from an observed index.
 * StateFullTabBar sets isSelected on a copy of each blueprint and passes the list to
 * StatelessTabBar, which lays the items out in one row and forwards taps through onSelectTab.
 */
@file:JvmName("TabBarKt")

package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint

/**
 * Reading selectedIndex.value here makes the bar recompose when the index changes. If no tab index
 * matches the value, no tab is selected.
 */
@Composable
fun StateFullTabBar(
    tabs: List<TabItemBluePrint>,
    backgroundColor: Color,
    animationType: TabBarAnimationType,
    selectedIndex: State<Int>,
    onSelectTab: (Int) -> Unit
) {
    // 選択中のインデックスと一致するタブだけを選択状態にする
    val updatedTabs = tabs.map { tab -> tab.copy(isSelected = selectedIndex.value == tab.index) }
    StatelessTabBar(
        tabs = updatedTabs,
        animationType = animationType,
        backgroundColor = backgroundColor,
        onSelectTab = { onSelectTab(it) }
    )
}

@Composable
private fun StatelessTabBar(
    modifier: Modifier = Modifier,
    tabs: List<TabItemBluePrint>,
    animationType: TabBarAnimationType,
    backgroundColor: Color,
    onSelectTab: (Int) -> Unit,
) {
    // The background is applied before the size modifiers, so the color covers the full width.
    val composableModifier = modifier
        .background(color = backgroundColor)
        .fillMaxWidth()
        .wrapContentHeight()
    Row(
        modifier = composableModifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        tabs.forEach { item ->
            when(animationType) {
                // Every item gets weight 1f, so three tabs each take a third of the row. Animation
                // types other than NONE and SCALE draw nothing.
                TabBarAnimationType.NONE -> StateFulTabItem(Modifier.weight(weight = 1f), item, onSelectTab)
                TabBarAnimationType.SCALE -> StateFulScaleAnimationTabItem(Modifier.weight(weight = 1f), item, onSelectTab)
                else -> {}
            }
        }
    }
}
