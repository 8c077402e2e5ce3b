package app.ui.mainspace;

import fl.Unit;

import n1.MutableState;

import sl.Function1;

import t2.LayoutCoordinates;

import tl.Intrinsics;
import tl.Lambda;

/**
 * Placement callback that flips a boolean state to true; it never sets it back to false.
 */
public final class TrueStateSetter extends Lambda implements Function1 {
    public final MutableState<Boolean> flagState;

    public TrueStateSetter(MutableState<Boolean> flagState) {
        super(1);
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutCoordinates it = (LayoutCoordinates) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        // Called with the same value on every placement, so after the first placement the flag
        // stays true.
        flagState.setValue(true);
        return Unit.INSTANCE;
    }
}
