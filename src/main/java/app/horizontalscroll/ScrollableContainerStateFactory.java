/*
 * A zero-argument factory that builds a scrollable container state for the horizontal scroll. It
 * combines three captured values: the enclosing AtomScrollableContainerState, the row's
 * LazyListState and the mutable bounds state. Every invoke creates a new instance and nothing is
 * cached here, so any reuse is up to the caller.
 */
package app.horizontalscroll;

import functions.Function0;

import geometry.Rect;

import jvm.Lambda;

import lazy.LazyListState;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$atomScrollableContainerState$2$1$1;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;

import runtime.MutableState;

public final class ScrollableContainerStateFactory extends Lambda implements Function0 {
    public final AtomScrollableContainerState $containerState;
    public final MutableState<Rect> $containerBounds;
    public final LazyListState $scrollState;

    public ScrollableContainerStateFactory(AtomScrollableContainerState containerState, LazyListState scrollState, MutableState<Rect> containerBounds) {
        super(0);
        this.$containerState = containerState;
        this.$scrollState = scrollState;
        this.$containerBounds = containerBounds;
    }

    @Override
    public final Object invoke() {
        // The arguments go in as container state, scroll state, then bounds, which matches this
        // factory's constructor order but not the order of its fields.
        return new HorizontalScrollKt$InnerHorizontalScroll$atomScrollableContainerState$2$1$1(this.$containerState, this.$scrollState, this.$containerBounds);
    }
}
