/*
 * Exposes TabItemKt.TestStatelessTabItemTextBold as a two-argument Kotlin function. invoke
 * forwards the Composer it receives together with flags fixed at construction.
 */
package fp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.TabItemKt;

public final class StatelessTabItemTextBoldPreview extends Lambda implements Function2 {
    /**
     * Final and assigned once, so each call passes identical flags; for example, a captured 2 is
     * sent on as 3.
     */
    public final int $$changed;

    public StatelessTabItemTextBoldPreview(int changed) {
        super(2 /* arity */);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The captured flags get bit 0 set before RecomposeScopeImplKt.H; the changed value passed to invoke is not
        // used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TabItemKt.TestStatelessTabItemTextBold(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
