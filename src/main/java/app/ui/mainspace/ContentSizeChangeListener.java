package app.ui.mainspace;

import fl.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

import o3.IntSize;

import sl.Function3;

import tl.Intrinsics;
import tl.Lambda;

/**
 * Forwards a content size change for one blueprint to the main-space state.
 */
public final class ContentSizeChangeListener extends Lambda implements Function3 {
    public final MainSpaceState state;

    public ContentSizeChangeListener(MainSpaceState state) {
        super(3);
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ViewBlueprint key = (ViewBlueprint) p0;
        long oldSize = ((IntSize) p1).packedValue;
        long newSize = ((IntSize) p2).packedValue;

        Intrinsics.checkNotNullParameter(key, "key");

        this.state.onContentSizeChanged$YappliSDK_release(
                key,
                IntSize.b(oldSize),
                IntSize.b(newSize)
        );

        return Unit.INSTANCE;
    }
}
