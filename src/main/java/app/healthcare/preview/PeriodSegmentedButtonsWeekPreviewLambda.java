/*
 * Restart callback for the week variant of the period segmented buttons preview: each invoke
 * re-runs that preview on the given Composer and returns Unit.
 */
package app.healthcare.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.features.healthcare.presentation.view.composable.PeriodSegmentedButtonsKt;

public final class PeriodSegmentedButtonsWeekPreviewLambda extends Lambda
        implements Function2 {
    /**
     * Changed-flag bits given at construction; invoke forwards them with the force bit set and
     * ignores its own second argument.
     */
    public final int changed;

    public PeriodSegmentedButtonsWeekPreviewLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        PeriodSegmentedButtonsKt._access$PreviewPeriodSegmentedButtons_Week(
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(
                        changed | 1
                )
        );
        return Unit.INSTANCE;
    }
}
