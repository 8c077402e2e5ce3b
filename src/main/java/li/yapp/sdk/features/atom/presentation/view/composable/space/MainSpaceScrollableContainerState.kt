package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

internal class MainSpaceScrollableContainerState(
    private val state: MainSpaceState,
    containerBounds: MutableState<Rect>
) : AtomScrollableContainerState {
    /**
     * Captures the bounds value at construction; later changes to the MutableState are not seen by
     * this instance.
     */
    private val containerBounds = containerBounds.value
    override val containerBoundsInWindow: Rect
        get() = containerBounds

    override val isScrollInProgress: Boolean
        get() = state.isScrollInProgress
}
