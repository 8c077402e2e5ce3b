/*
 * Supplies a new scrollable-container state object for MainSpaceContents, built from the main
 * space state and the shared Rect state.
 */
package app.ui.mainspace;

import f2.Rect;

import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt$MainSpaceContents$atomScrollableContainerState$2$1$1;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

import n1.MutableState;

import sl.Function0;

import tl.Lambda;

public final class ScrollableContainerStateFactory extends Lambda implements Function0 {
    public final MainSpaceState state;
    public final MutableState<Rect> sizeState;

    public ScrollableContainerStateFactory(MainSpaceState state, MutableState<Rect> sizeState) {
        super(0);
        this.state = state;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke() {
        // Every invocation allocates a new instance, so repeated calls never return the same
        // object.
        return new MainSpaceKt$MainSpaceContents$atomScrollableContainerState$2$1$1(this.state, this.sizeState);
    }
}
