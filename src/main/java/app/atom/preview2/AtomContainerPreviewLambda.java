/*
 * Lets a Compose preview be called as a two-argument function: invoke casts the first argument to
 * a Composer, reads the second as an int and ignores it, then renders the preview with the stored
 * change flags.
 */
package app.atom.preview2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainerKt;

public final class AtomContainerPreviewLambda extends Lambda implements Function2 {
    public final int $$changed;

    public AtomContainerPreviewLambda(int $changed) {
        super(2);
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        ((Number) flags).intValue();
        // The stored flags get their lowest bit set before being passed through a.a_2.H into the
        // preview call.
        AtomContainerKt._access$Preview($composer, a.a_2.H(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
