/*
 * Runs each time it is handed an element's layout coordinates. It clips the element's window
 * bounds to the scroll container's window bounds and checks the clipped part against its own size.
 * When that yes/no answer differs from the shared remembered flag, it notifies the listener and
 * stores the new answer.
 */
package app.ui.compose;

import bounds.LayoutCoordinatesKt;

import core.Unit;

import functions.Function1;

import geometry.Rect;

import internal.Lambda;

import layout.LayoutCoordinates;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;

import runtime.MutableState;

import unit.IntSize;

// Reports a change whenever at least 70% of the element's width and height is shown inside the scroll container.
public final class ScrollVisibilityLambda extends Lambda implements Function1 {
    public final AtomScrollableContainerState $state;
    public final Function1<Boolean, Unit> $onVisibilityChanged;
    /**
     * Flag owned by the composition that created this lambda; comparing against it means repeated
     * calls with an unchanged answer notify nobody.
     */
    public final MutableState<Boolean> $visibleState;

    public ScrollVisibilityLambda(AtomScrollableContainerState atomScrollableContainerState, Function1<? super Boolean, Unit> onVisibilityChanged, MutableState<Boolean> mutableState) {
        super(1);
        this.$state = atomScrollableContainerState;
        this.$onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
        this.$visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        // Read on every call, so movement or resizing of the container is reflected in the next
        // check.
        Rect containerBoundsInWindow = this.$state.getContainerBoundsInWindow();
        // The intersection keeps only the part lying inside the container. For example, an element
        // 200 px tall with 150 px inside yields height 150, which passes because 150 ≥ 140; with
        // 130 px inside it fails. Detached coordinates always count as not visible.
        Rect clipped = LayoutCoordinatesKt.boundsInWindow(coordinates).intersect(containerBoundsInWindow);
        // The packed size keeps the width in its upper 32 bits.
        boolean z = coordinates.isAttached() && ((double) (clipped.bottom - clipped.top)) >= ((double) IntSize.getHeight(coordinates.getSize())) * 0.7d && ((double) (clipped.right - clipped.left)) >= ((double) ((int) (coordinates.getSize() >> 32))) * 0.7d;
        // The listener runs before the flag is updated, so it sees only real transitions; a first
        // call that finds the element not visible does nothing, since the flag starts false.
        if (this.$visibleState.getValue().booleanValue() != z) {
            this.$onVisibilityChanged.invoke(Boolean.valueOf(z));
            this.$visibleState.setValue(z);
        }
        return Unit.INSTANCE;
    }
}
