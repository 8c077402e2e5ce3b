/*
 * Adapts a three-argument callback into MainSpaceState.onContentSizeChanged, passing the blueprint
 * key and the old and new heights through unchanged.
 */
package app.ui.mainspace;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentSizeChangeListener extends Lambda implements Function3 {
    public final MainSpaceState state;

    public ContentSizeChangeListener(MainSpaceState state) {
        super(3);
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ViewBlueprint key = (ViewBlueprint) p0;
        // The second and third arguments must be Integer instances; any other type throws
        // ClassCastException before the state is touched.
        int oldHeight = ((Integer) p1).intValue();
        int newHeight = ((Integer) p2).intValue();

        Intrinsics.checkNotNullParameter(key, "key");

        this.state.onContentSizeChanged(key, oldHeight, newHeight);

        return Unit.INSTANCE;
    }
}
