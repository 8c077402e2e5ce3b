package app.ui2;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Shared one-argument function. Its argument must be a Placeable.PlacementScope or the cast throws. It returns
 * Unit.INSTANCE.
 */
public final class NoOpPlacementAction extends Lambda implements Function1 {
    /**
     * One shared instance; the function keeps no state, so every caller can reuse it.
     */
    public static final NoOpPlacementAction INSTANCE = new NoOpPlacementAction();

    public NoOpPlacementAction() {
        // 1 is the arity of the function.
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // A null argument passes the cast.
        Placeable.PlacementScope value = (Placeable.PlacementScope) p1;
        return Unit.INSTANCE;
    }
}
