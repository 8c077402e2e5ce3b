package li.yapp.sdk.features.atom.presentation.view.composable.extension

import a2.f_2

import androidx.compose.foundation.layout.g_2

import li.yapp.sdk.core.domain.util.RectDp

/**
 * Left and right map to start and end, so they swap in right-to-left layouts.
 */
fun f_2.padding(rect: RectDp): f_2 = g_2.g(
    this,
    start = rect.left.composeDp,
    top = rect.top.composeDp,
    end = rect.right.composeDp,
    bottom = rect.bottom.composeDp,
)
