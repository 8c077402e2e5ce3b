package fp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;

/**
 * Two-argument callback that re-invokes the medium text button with icon composable with the
 * composer it receives.
 */
public final class MediumTextButtonWithIconPreview extends Lambda implements Function2 {
    public final int $$changed;

    public MediumTextButtonWithIconPreview(int changed) {
        super(2 /* arity */);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 of the stored flags is set before RecomposeScopeImplKt.H; the changed value passed to invoke is
        // read and then dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BasicTextButtonKt.TestMediumTextButtonWithIcon(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
