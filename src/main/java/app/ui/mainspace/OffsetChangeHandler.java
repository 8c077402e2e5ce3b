/*
 * Receives each new IntSize and compares it with the size stored in offsetState. When enabledState
 * is true and IntSize.a(new, stored) returns false, onOffsetChanged gets the blueprint, the stored
 * size and the new size.
 */
package app.ui.mainspace;

import fl.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import n1.MutableState;

import o3.IntSize;

import sl.Function1;
import sl.Function3;

import tl.Lambda;

public final class OffsetChangeHandler extends Lambda implements Function1 {
    public final Function3<ViewBlueprint, IntSize, IntSize, Unit> onOffsetChanged;
    public final ViewBlueprint blueprint;
    /**
     * Starts false in BlueprintAnchorModifier and is set true by TrueStateSetter; while it is
     * false, sizes are only recorded.
     */
    public final MutableState<Boolean> enabledState;
    public final MutableState<IntSize> offsetState;

    public OffsetChangeHandler(Function3<? super ViewBlueprint, ? super IntSize, ? super IntSize, Unit> onOffsetChanged,
            ViewBlueprint blueprint, MutableState<Boolean> enabledState, MutableState<IntSize> offsetState) {
        super(1);
        this.onOffsetChanged = (Function3<ViewBlueprint, IntSize, IntSize, Unit>) onOffsetChanged;
        this.blueprint = blueprint;
        this.enabledState = enabledState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object p0) {
        // The stored size is replaced after every call, even when notifications are off. The first
        // callback after enabling therefore compares against the last size seen while disabled,
        // not against the initial (0, 0).
        long size = ((IntSize) p0).packedValue;

        // Verifica se è abilitato e se la dimensione è cambiata
        if (enabledState.getValue().booleanValue()) {
            long current = offsetState.getValue().packedValue;

            // Confronto degli IntSize
            if (!IntSize.a(size, current)) {
                // Lancia la callback con i valori impacchettati
                onOffsetChanged.invoke(
                        blueprint,
                        new IntSize(current),
                        new IntSize(size)
                );
            }
        }

        // Aggiorna lo stato dell'offset
        offsetState.setValue(new IntSize(size));

        return Unit.INSTANCE;
    }
}
