/*
 * Exposes LoadingIndicatorKt.Preview as a two-argument Kotlin function. invoke forwards the
 * Composer it receives, together with flags fixed when the object was built.
 */
package fp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorKt;

public final class LoadingIndicatorPreview extends Lambda implements Function2 {
    /**
     * Final and set once, so every invoke passes the same adjusted value to Preview; for example,
     * a captured 4 becomes 5.
     */
    public final int $$changed;

    public LoadingIndicatorPreview(int changed) {
        super(2 /* arity */);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException when the first argument is not a Composer. A null second
        // argument fails on the unboxing below.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the captured flags before RecomposeScopeImplKt.H; the changed argument passed in is
        // ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoadingIndicatorKt.Preview(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
