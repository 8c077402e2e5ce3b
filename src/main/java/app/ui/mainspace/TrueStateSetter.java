/*
 * Sets a shared Boolean state to true whenever it is called; BlueprintAnchorModifier uses it to
 * enable size notifications in OffsetChangeHandler.
 */
package app.ui.mainspace;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        // Repeated calls leave the flag true; nothing here ever sets it back to false.
        flagState.setValue(true);
        return Unit.INSTANCE;
    }
}
