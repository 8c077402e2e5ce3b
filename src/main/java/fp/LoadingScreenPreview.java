package fp;

import androidx.compose.runtime.Composer;
import a.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;

/**
 * Two-argument callback that re-invokes the loading screen composable with the composer it
 * receives.
 */
public final class LoadingScreenPreview extends Lambda implements Function2 {
    public final int $$changed;

    public LoadingScreenPreview(int changed) {
        super(2 /* arity */);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the captured flags; the changed value handed to invoke is not used.
        int updateChangedFlags = a_2.H(this.$$changed | 1);
        LoadingScreenKt._access$Preview(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
