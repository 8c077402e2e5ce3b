/*
 * Restart callback for the bar graph preview composable: when invoked with a Composer, it re-runs
 * that preview with the stored changed flags and returns Unit.
 */
package app.healthcare.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.features.healthcare.presentation.view.composable.BarGraphKt;

public final class BarGraphPreviewLambda extends Lambda implements Function2 {
    /**
     * Changed-flag bits passed in at construction and reused unchanged by every invoke.
     */
    public final int changed;

    public BarGraphPreviewLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        BarGraphKt._access$PreviewGraphView(
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
