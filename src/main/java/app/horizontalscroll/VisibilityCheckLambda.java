/*
 * A positioning callback that decides whether a laid-out item counts as visible inside its scroll
 * container and reports only changes. It intersects the item's window bounds with the container's
 * window bounds and compares the overlap height with the item's own height. The last result is
 * kept in the captured boolean state.
 */
package app.horizontalscroll;

import app.analytics.SharedFactory;

import functions.Function1;

import geometry.Rect;

import jvm.Intrinsics;
import jvm.Lambda;

import lang.Unit;

import layout.LayoutCoordinates;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;

import runtime.MutableState;

import unit.IntSize;

public final class VisibilityCheckLambda extends Lambda implements Function1 {
    public final AtomScrollableContainerState $containerState;
    public final MutableState<Boolean> $isVisible;
    public final Function1<Boolean, Unit> $onVisibilityChanged;

    public VisibilityCheckLambda(AtomScrollableContainerState containerState, Function1<? super Boolean, Unit> onVisibilityChanged, MutableState<Boolean> isVisible) {
        super(1);
        this.$containerState = containerState;
        this.$onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
        this.$isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object o1) {
        LayoutCoordinates it = (LayoutCoordinates) o1;
        Intrinsics.checkNotNullParameter(it, "it");
        Rect containerBounds = this.$containerState.getContainerBoundsInWindow();
        boolean visible;
        // Visible when at least 70% of the item's height lies inside the container.
        if (it.q()) {
            Rect viewBounds = SharedFactory.boundsInWindow(it).intersect(containerBounds);
            // For example, an item 200 tall with 150 of it inside the container passes because 150
            // >= 140, while an overlap of 130 fails.
            float visibleHeight = viewBounds.d - viewBounds.b;
            long size = it.c();
            visible = visibleHeight >= IntSize.b(size) * 0.7d;
        } else {
            // When it.q() is false, the item counts as not visible and no bounds are computed.
            visible = false;
        }
        MutableState<Boolean> mutableState = this.$isVisible;
        // The listener fires only when the result differs from the stored value, and it runs
        // before the state is updated, so it sees the old value still stored.
        if (mutableState.getValue().booleanValue() != visible) {
            this.$onVisibilityChanged.invoke(Boolean.valueOf(visible));
            mutableState.setValue(Boolean.valueOf(visible));
        }
        return Unit.INSTANCE;
    }
}
