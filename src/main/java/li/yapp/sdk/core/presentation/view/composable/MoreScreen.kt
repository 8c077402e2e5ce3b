/*
 * Shows a list of route items from YLMoreViewModel and sends taps back to it. MoreScreen collects
 * the view model's item flow inside YappliTheme and hands the list to MoreList, which emits one
 * clickable row plus a one-pixel divider per item. Each row may show an icon, either a local
 * drawable or an image loaded by Coil, before a single-line title. Colors and typography are read
 * from the theme's composition locals, so these composables expect to run inside YappliTheme.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliTypography
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLContent

@Composable
internal fun MoreScreen(viewModel: YLMoreViewModel) {
    YappliTheme {
        // The list starts empty until the flow emits, and each new list triggers recomposition
        // through the delegated state.
        val routeItems: List<YLRouteitem> by viewModel.items.collectAsState(emptyList())
        // The fillMaxSize modifier is handed down to every row rather than applied to the
        // LazyColumn.
        MoreList(Modifier.fillMaxSize(), routeItems) { viewModel.onItemClick(it) }
    }
}

@Composable
internal fun MoreList(modifier: Modifier, routeItems: List<YLRouteitem>, onItemClick: (YLRouteitem) -> Unit) {
    val colors = LocalYappliColors.current
    // No key is given to items, so rows are identified by their position in the list.
    LazyColumn {
        items(routeItems) { routeitem ->
            MoreItem(modifier, routeitem) { onItemClick(routeitem) }
            // One physical pixel high divider
            Divider(
                modifier = Modifier.height(with(LocalDensity.current) { 1.toDp() }),
                color = colors.listDividerColor
            )
        }
    }
}

/**
 * The preview bodies are empty, so they render only the theme wrapper.
 */
@Preview(showBackground = true)
@Composable
internal fun PreviewMoreList() {
    YappliTheme {
    }
}

@Composable
internal fun MoreItem(modifier: Modifier, routeitem: YLRouteitem, onClick: () -> Unit) {
    // Because clickable comes before padding, the 16dp and 14dp padding is part of the touch
    // target and lies on the cell background.
    Row(
        modifier = modifier
            .background(LocalYappliColors.current.listCellBackground)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its 10dp spacer are shown only when iconVisibility equals 0; any other
        // value drops both, so the title starts at the padding edge.
        if (routeitem.iconVisibility == 0) {
            MoreItemIcon(routeitem)
            Spacer(modifier = Modifier.width(10.dp))
        }
        // Weight 1f gives the title all the width left after the icon, and a null title is shown
        // as an empty string.
        MoreItemTitle(Modifier.weight(weight = 1f), routeitem.title ?: "")
    }
}

@Preview(showBackground = true)
@Composable
internal fun PreviewMoreItem() {
    YappliTheme {
    }
}

@Composable
internal fun MoreItemIcon(item: YLRouteitem) {
    val colors: YappliColors = LocalYappliColors.current
    // A null or empty iconUrl falls back to the local drawable id in icon; otherwise Coil loads
    // the URL at its original size and fits it into the 24dp box.
    val icon = when {
        item.iconUrl.isNullOrEmpty() -> painterResource(id = item.icon)
        else -> rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.iconUrl)
                .size(Size.ORIGINAL)
                .build(),
            contentScale = ContentScale.Fit
        )
    }
    Icon(
        painter = icon,
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        tint = when (item.entry?.content?.filterType) {
            YLContent.Filter.NONE -> Color.Unspecified
            else -> colors.listCellIcon
        }
    )
}

@Preview(showBackground = true)
@Composable
internal fun PreviewMoreItemIcon() {
    YappliTheme {
    }
}

@Composable
internal fun MoreItemTitle(modifier: Modifier, text: String) {
    // Long titles stay on one line and are cut off with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalYappliTypography.current.listCellTitle
    )
}

@Preview(showBackground = true)
@Composable
internal fun PreviewMoreItemTitle() {
    YappliTheme {
    }
}
