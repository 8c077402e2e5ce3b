/*
 * Gives composables access to the state of the nearest scrollable container through a composition
 * local.
 */
@file:JvmName("AtomScrollableContainerStateKt")

package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Rect

/**
 * スクロールを行うコンテナの状態を提供する [CompositionLocal]。
 */
val LocalAtomScrollableContainerState = compositionLocalOf<AtomScrollableContainerState> {
    // Fallback used when no value is provided: zero bounds and never scrolling.
    object : AtomScrollableContainerState {
        private val containerBounds: Rect = Rect.Zero
        override val containerBoundsInWindow: Rect
            get() = containerBounds
        override val isScrollInProgress: Boolean
            get() = false
    }
}
