/*
 * Restart callback for the empty-state health screen preview: invoking it with a Composer re-runs
 * that preview and returns Unit, ignoring the second argument.
 */
package app.healthcare.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.features.healthcare.presentation.view.composable.HealthScreenKt;

public final class HealthScreenEmptyPreviewLambda extends Lambda implements Function2 {
    public final int changed;

    public HealthScreenEmptyPreviewLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        HealthScreenKt._access$HealthScreenPreviewEmpty(
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
