/*
 * Renders a horizontal menu of icon and title items whose layout depends on measured widths.
 * ScrollMenuBar first composes every item invisibly and stores each width in dp in a map. If the
 * widest width times the item count is below the screen width, ScrollMenuBarAtIndex gives each
 * item an equal share of a Row. Otherwise MenuBar uses a LazyRow that keeps the selected item
 * centred and can hold Int.MAX_VALUE looping positions. Both layouts draw through MenuItem, which
 * layers background, indicator and ScrollMenuIconText, and they reduce selection indexes modulo
 * items.size before reading items or widths.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable

import android.graphics.Color
import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry
import java.util.regex.Pattern

/**
 * The first compositions only measure; later ones show one of two layouts, passing selectedIndex
 * and onSelectItem through unchanged.
 */
@Composable
fun ScrollMenuBar(
    modifier: Modifier = Modifier,
    items: List<ScrollMenuData.Item>,
    settings: ScrollMenuData.Settings,
    animate: Boolean,
    selectedIndex: Int?,
    onSelectItem: (index: Int) -> Unit
) {
    // Returning early also keeps the child layouts from taking a modulo by items.size when the
    // size is zero.
    if (items.isEmpty()) {
        return
    }
    // Pixel-per-dp factor; measured pixel widths are divided by it so widths and screenWidthDp are
    // both in dp.
    val density = LocalDensity.current.density
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()

    // These flags use plain remember while widths uses rememberSaveable, so a saved map can
    // already hold every index and the first size callback after the flags reset can finish
    // measurement.
    var fitsScreen by remember { mutableStateOf(false) }
    var widthsReady by remember { mutableStateOf(false) }
    val widths = rememberSaveable(init = LinkedMapFactory)

    // Measuring pass: each item is composed inside a zero-height Box so it adds no height, and
    // onSizeChanged records its width under its index.
    if (!widthsReady) {
        Box(Modifier.height(0.dp)) {
            // measure item widths
            items.forEachIndexed { index, item ->
                ScrollMenuIconText(
                    modifier = Modifier
                        .onSizeChanged { size ->
                            widths[index] = size.width / density
                            // Runs only once every index has a width. E.g. 4 items, widest 80dp,
                            // screen 360dp: 320 < 360, so fitsScreen is true; with 5 items, 400 is
                            // not below 360 and MenuBar is used.
                            if (widths.size == items.size) {
                                val maxWidth = widths.maxOf { it.value }
                                fitsScreen = maxWidth * items.size < screenWidthDp
                                // Changing this state recomposes ScrollMenuBar, which drops the
                                // measuring Box and shows the chosen layout.
                                widthsReady = true
                            }
                        },
                    item = item,
                    menu = settings.menu,
                    iconMargin = 5.dp,
                    selected = false
                )
            }
        }
    } else if (fitsScreen) {
        // The widest item fits in an equal share, so every item gets the same width.
        ScrollMenuBarAtIndex(
            modifier = modifier,
            items = items,
            settings = settings,
            selectedIndex = selectedIndex,
            onSelectItem = onSelectItem
        )
    } else {
        // Needs the measured widths to centre the selected item.
        MenuBar(
            modifier = modifier,
            items = items,
            settings = settings,
            animate = animate,
            widths = widths,
            selectedIndex = selectedIndex,
            onSelectItem = onSelectItem
        )
    }
}

/**
 * Row where each item is screenWidthDp / items.size dp wide; a null selection draws nothing.
 */
@Composable
fun ScrollMenuBarAtIndex(
    modifier: Modifier = Modifier,
    items: List<ScrollMenuData.Item>,
    settings: ScrollMenuData.Settings,
    selectedIndex: Int?,
    onSelectItem: (index: Int) -> Unit
) {
    selectedIndex ?: return
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    Row(modifier = modifier.fillMaxWidth()) {
        // draw menu items
        items.forEachIndexed { index, item ->
            val selected = index == (selectedIndex % items.size)
            // Offset from the selected slot. With looping, a click reports selectedIndex plus this
            // offset, keeping the index in the same range: 3 items, selectedIndex 7 (slot 1),
            // tapping index 2 reports 8 and index 0 reports 6.
            val selectedOffset = index - (selectedIndex % items.size)
            MenuItem(
                modifier = Modifier
                    .width((screenWidthDp / items.size).dp)
                    .height(settings.menu.height),
                item = item,
                menu = settings.menu,
                indicator = settings.indicator,
                selected = selected
            ) {
                if (settings.enableLoop) {
                    onSelectItem(selectedIndex + selectedOffset)
                } else {
                    // Without looping, the position in items is reported as is.
                    onSelectItem(index)
                }
            }
        }
    }
}

/**
 * Fills the parent, insets by the margin rectangle with each value read as dp, then clips to the
 * radius, so the rounded fill sits inside the margins.
 */
@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    setting: ScrollMenuData.Settings.IndicatorSetting,
    color: ComposeColor
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = setting.margin.left.dp,
                top = setting.margin.top.dp,
                end = setting.margin.right.dp,
                bottom = setting.margin.bottom.dp
            )
            .clip(RoundedCornerShape(setting.radius))
            .background(color)
    )
}

/**
 * selectedIndex here is a position in the lazy list, which can exceed items.size when looping; a
 * null selection draws nothing.
 */
@Composable
fun MenuBar(
    modifier: Modifier = Modifier,
    items: List<ScrollMenuData.Item>,
    settings: ScrollMenuData.Settings,
    widths: Map<Int, Float>,
    selectedIndex: Int?,
    animate: Boolean,
    onSelectItem: (index: Int) -> Unit
) {
    selectedIndex ?: return
    val density = LocalDensity.current
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    // Width of the selected item, 0 if not measured. The initial offset below is half the spare
    // width, negated and converted to px: screen 360dp and item 80dp give -(140dp in px).
    val currentWidth = widths[selectedIndex % items.size] ?: 0f
    // start with the selected item centered on screen
    val listState = rememberLazyListState(
        selectedIndex,
        -with(density) { ((screenWidthDp - currentWidth) / 2).dp.toPx() }.toInt()
    )
    // With looping the list has Int.MAX_VALUE positions, each mapped back to an item by modulo;
    // otherwise it has one position per item.
    val itemSize = if (settings.enableLoop) Int.MAX_VALUE else items.size

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState
    ) {
        items(itemSize) { itemIndex ->
            MenuItem(
                modifier = Modifier,
                item = items[itemIndex % items.size],
                menu = settings.menu,
                indicator = settings.indicator,
                selected = (itemIndex % items.size) == (selectedIndex % items.size)
            ) {
                // Reports the raw lazy-list position, not the item index, so with looping callers
                // can receive values above items.size.
                onSelectItem(itemIndex)
            }
        }
    }

    // Keyed on selectedIndex, it also runs on first composition; it recomputes the centring offset
    // from that item's width and scrolls with or without animation according to animate.
    LaunchedEffect(selectedIndex) {
        val width = widths[selectedIndex % items.size] ?: 0f
        val scrollOffset = -with(density) { ((screenWidthDp - width) / 2).dp.toPx() }.toInt()
        if (animate) {
            listState.animateScrollToItem(selectedIndex, scrollOffset)
        } else {
            listState.scrollToItem(selectedIndex, scrollOffset)
        }
    }
}


/**
 * Draws an optional icon and an optional title in a padded Row; presence of each comes from the
 * alpha of the normal-tab colours (hasIcon and hasTitle).
 */
@Composable
private fun ScrollMenuIconText(
    modifier: Modifier = Modifier,
    item: ScrollMenuData.Item,
    menu: ScrollMenuData.Settings.MenuSettings,
    iconMargin: Dp,
    selected: Boolean
) {
    val tabColor = if (selected) item.colors.selectedTab else item.colors.normalTab
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(
                start = menu.padding.left.dp,
                top = menu.padding.top.dp,
                end = menu.padding.right.dp,
                bottom = menu.padding.bottom.dp
            )
    ) {
        // draw image
        if (item.hasIcon()) {

            // The icon loses one margin above and one below, e.g. 36dp - 2 * 5dp = 26dp.
            val iconHeight = menu.height - 2 * iconMargin
            // Icon-only items get top and bottom padding; items that also have a title get all
            // four sides. Each side is iconMargin's dp value truncated to Int.
            val iconPadding = if (!item.hasIcon()) {
                Rect(0, 0, 0, 0)
            } else {
                if (!item.hasTitle()) {
                    Rect().apply {
                        bottom = iconMargin.value.toInt()
                        top = iconMargin.value.toInt()
                    }
                } else {
                    Rect().apply {
                        left = iconMargin.value.toInt()
                        top = iconMargin.value.toInt()
                        right = iconMargin.value.toInt()
                        bottom = iconMargin.value.toInt()
                    }
                }
            }

            val iconPath = BaseApplication.getIconPath(item.iconPath)
            // A trailing .png becomes -selected.png; a path not ending in .png is unchanged, so
            // both painters load the same image.
            val selectedIconPath = Pattern.compile("\\.png$").matcher(iconPath).replaceFirst("-selected.png")
            // Both painters are created each time so the selected one's load state can be checked
            // below.
            val selectedIcon = rememberAsyncImagePainter(selectedIconPath)
            val defaultIcon = rememberAsyncImagePainter(iconPath)
            // The selected image is used whenever selected and its load has not failed, including
            // while it is still loading; otherwise the default image is shown.
            Image(
                painter = if (selectedIcon.state !is AsyncImagePainter.State.Error && selected) selectedIcon else defaultIcon,
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .height(iconHeight)
                    .padding(
                        start = iconPadding.left.dp,
                        top = iconPadding.top.dp,
                        end = iconPadding.right.dp,
                        bottom = iconPadding.bottom.dp
                    ),
                colorFilter = if (item.iconFilterType == YLContent.Filter.COLOR) {
                    // Only the COLOR filter type tints the icon with the current tab's icon
                    // colour; other types draw it untinted.
                    ColorFilter.tint(ComposeColor(tabColor.iconColor))
                } else {
                    null
                }
            )
        }

        // draw text
        if (item.hasTitle()) {
            // Title-only items get 5dp above and below; a title after an icon gets 5dp left and
            // right.
            val margin = if (!item.hasTitle()) {
                Rect(0, 0, 0, 0)
            } else {
                if (!item.hasIcon()) {
                    Rect().apply {
                        top = 5
                        bottom = 5
                    }
                } else {
                    Rect().apply {
                        left = 5
                        right = 5
                    }
                }
            }
            Text(
                text = item.title,
                modifier = Modifier
                    .padding(
                        start = margin.left.dp,
                        top = margin.top.dp,
                        end = margin.right.dp,
                        bottom = margin.bottom.dp
                    )
                    .align(Alignment.CenterVertically),
                color = ComposeColor(tabColor.titleColor),
                fontSize = menu.textSize,
                fontWeight = FontWeight(menu.textStyle.weight)
            )
        }
    }
}

/**
 * Fills its cell, paints the background, then draws an indicator behind or in front of the icon
 * and title depending on the indicator position.
 */
@Composable
fun MenuItem(
    modifier: Modifier,
    item: ScrollMenuData.Item,
    menu: ScrollMenuData.Settings.MenuSettings,
    indicator: ScrollMenuData.Settings.IndicatorSetting,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The selected background is used only if its alpha byte, bits 24 to 31 of the ARGB int, is
    // non-zero. For example, 0x00FF0000 has alpha 0, so the normal colour is shown.
    val color = if (selected && (item.colors.selectedTab.backgroundColor shr 24 and 0xff) != 0) {
        item.colors.selectedTab.backgroundColor
    } else {
        item.colors.normalTab.backgroundColor
    }

    // A new interaction source with a null indication makes the cell clickable without a visual
    // press effect.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) { onClick() }
            .background(ComposeColor(color))
    ) {
        // Composed before the content, so the Back indicator is drawn beneath it.
        if (selected && indicator.position == ScrollMenuData.Settings.IndicatorSetting.Position.Back) {
            Indicator(setting = indicator, color = ComposeColor(item.colors.indicatorColor))
        }

        // Receives the caller's modifier again, plus centring. In the fixed Row that modifier
        // includes the item's width and height.
        ScrollMenuIconText(
            modifier = modifier.align(Alignment.Center),
            item = item,
            menu = menu,
            iconMargin = 5.dp,
            selected = selected
        )

        // Composed after the content, so the Front indicator covers it.
        if (selected && indicator.position == ScrollMenuData.Settings.IndicatorSetting.Position.Front) {
            Indicator(setting = indicator, color = ComposeColor(item.colors.indicatorColor))
        }
    }
}

@Composable
private fun TestIndicator() {
    // Sample: a 100dp-high Front indicator, 12dp radius and 10dp margins on each side, in blue.
    Indicator(
        modifier = Modifier.height(100.dp),
        setting = ScrollMenuData.Settings.IndicatorSetting(
            12.dp,
            Rect(10, 10, 10, 10),
            ScrollMenuData.Settings.IndicatorSetting.Position.Front
        ),
        color = ComposeColor.Blue
    )
}

@Composable
private fun TestScrollMenuText() {
    // Sample two-item menu data; only one unselected item is rendered, using the 36dp menu height.
    val item = ScrollMenuData.Item(
        "id",
        "title",
        "https://assets.example/static/2x/icon/ico_home.png",
        YLContent.Filter.NONE,
        ScrollMenuData.Item.Colors(
            ScrollMenuData.Item.Colors.TabColors(
                Color.parseColor("#00FFFF"),
                Color.parseColor("#0000DD"),
                Color.parseColor("#0000EE")
            ),
            ScrollMenuData.Item.Colors.TabColors(
                Color.parseColor("#BBBBAA"),
                Color.parseColor("#0000BB"),
                Color.parseColor("#FFFFFF")
            ),
            Color.parseColor("#AAFFFF")
        ),
        YLEntry()
    )
    val data = ScrollMenuData(
        "id",
        "title",
        listOf(item, item),
        ScrollMenuData.Settings(
            ScrollMenuData.Settings.MenuSettings(
                36.dp,
                Rect(),
                8.sp,
                ScrollMenuData.Settings.MenuSettings.TextStyle.REGULAR
            ),
            ScrollMenuData.Settings.IndicatorSetting(
                0.dp,
                Rect(),
                ScrollMenuData.Settings.IndicatorSetting.Position.Front
            ),
            false,
            true
        )
    )
    ScrollMenuIconText(
        item = item,
        menu = data.settings.menu,
        iconMargin = 5.dp,
        selected = false
    )
}

/**
 * An item has an icon only if the normal tab's icon colour is not fully transparent; selected-tab
 * colours are not checked.
 */
fun ScrollMenuData.Item.hasIcon() = ComposeColor(colors.normalTab.iconColor).alpha != 0f
/**
 * A title counts only if the normal tab's title colour has non-zero alpha, whatever the title text
 * is.
 */
fun ScrollMenuData.Item.hasTitle() = ComposeColor(colors.normalTab.titleColor).alpha != 0f
