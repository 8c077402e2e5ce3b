/*
 * Writes the clipped bounds of a layout node into a shared Rect state each time it is called with
 * LayoutCoordinates.
 */
package app.ui.mainspace;

import app.analytics.SharedFactory;

import f2.Rect;

import fl.Unit;

import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt;

import n1.MutableState;

import sl.Function1;

import t2.LayoutCoordinates;

import tl.Intrinsics;
import tl.Lambda;

public final class MainSpaceSizeUpdater extends Lambda implements Function1 {
    public final MutableState<Rect> sizeState;

    public MainSpaceSizeUpdater(MutableState<Rect> sizeState) {
        super(1);
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutCoordinates coordinates = (LayoutCoordinates) p0;

        // A null argument throws here, before any bounds are read or the state is written.
        Intrinsics.checkNotNullParameter(coordinates, "it");

        // Calcola i limiti dalle coordinate
        Rect rect = SharedFactory.getClippedBounds(coordinates);

        // Imposta lo stato con la nuova dimensione
        MainSpaceKt._access$MainSpaceContents$lambda$8(sizeState, rect);

        // The computed rectangle leaves only through sizeState; the return value is always Unit.
        return Unit.INSTANCE;
    }
}
