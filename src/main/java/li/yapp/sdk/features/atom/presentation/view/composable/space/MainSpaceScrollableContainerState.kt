package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

internal class MainSpaceScrollableContainerState(
    private val state: MainSpaceState,
    containerBounds: MutableState<Rect>
) : AtomScrollableContainerState {
    /**
     * Holds the bounds state; each access reads its current value, so later changes to the
     * MutableState are seen by this instance.
     */
    private val containerBounds = containerBounds
    override val containerBoundsInWindow: Rect
        get() = containerBounds.value

    override val isScrollInProgress: Boolean
        get() = state.isScrollInProgress
}
