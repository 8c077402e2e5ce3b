/*
 * Exposes LoadingScreenKt.Preview as a two-argument Kotlin function. It passes the supplied
 * Composer and the flags captured at construction, with bit 0 set.
 */
package fp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;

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
        // ORs in bit 0, so 2 becomes 3. The changedArg value unboxed above is discarded, which
        // means only the construction-time flags reach Preview.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoadingScreenKt.Preview(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
