package fp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;

/**
 * Two-argument callback that re-invokes the large text button with icon composable against the
 * composer it is handed.
 */
public final class LargeTextButtonWithIconPreview extends Lambda implements Function2 {
    public final int $$changed;

    public LargeTextButtonWithIconPreview(int changed) {
        super(2 /* arity */);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before RecomposeScopeImplKt.H gets the flags, so the callee always receives that bit
        // set whatever the caller passed; the incoming second argument is read but not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BasicTextButtonKt.TestLargeTextButtonWithIcon(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
