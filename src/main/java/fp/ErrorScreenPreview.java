/*
 * Exposes ErrorScreenKt.PreviewErrorScreen as a two-argument Kotlin function. invoke takes a
 * Composer and a flag argument, but forwards only the flags fixed at construction, with bit 0 set.
 */
package fp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;

public final class ErrorScreenPreview extends Lambda implements Function2 {
    public final int $$changed;

    public ErrorScreenPreview(int changed) {
        super(2 /* arity */);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Sets bit 0 before updateChangedFlags runs, so a captured 0 becomes 1 and 6 becomes 7.
        // The unboxed changedArg is dropped, and every call reuses the final captured value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ErrorScreenKt.PreviewErrorScreen(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
