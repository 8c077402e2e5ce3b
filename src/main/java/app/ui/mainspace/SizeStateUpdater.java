/*
 * Stores the Rect that SharedFactory.boundsOrDefault derives from the given LayoutCoordinates into
 * sizeState on every call.
 */
package app.ui.mainspace;

import app.analytics.SharedFactory;

import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SizeStateUpdater extends Lambda implements Function1 {
    public final MutableState<Rect> sizeState;

    public SizeStateUpdater(MutableState<Rect> sizeState) {
        super(1);
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutCoordinates coordinates = (LayoutCoordinates) p0;
        // A null argument throws before the state changes.
        Intrinsics.checkNotNullParameter(coordinates, "it");
        // Unlike MainSpaceSizeUpdater, this writes through setValue directly and uses
        // boundsOrDefault rather than getClippedBounds.
        sizeState.setValue(SharedFactory.boundsOrDefault(coordinates));
        return Unit.INSTANCE;
    }
}
