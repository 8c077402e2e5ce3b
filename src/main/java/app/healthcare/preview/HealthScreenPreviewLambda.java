/*
 * Restart callback for the health screen preview: each invoke casts its first argument to
 * Composer, re-runs the preview with the stored flags, and returns Unit.
 */
package app.healthcare.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.features.healthcare.presentation.view.composable.HealthScreenKt;

public final class HealthScreenPreviewLambda extends Lambda implements Function2 {
    public final int changed;

    public HealthScreenPreviewLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        HealthScreenKt._access$HealthScreenPreview(
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
