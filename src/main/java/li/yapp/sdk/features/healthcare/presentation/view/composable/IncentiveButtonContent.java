/*
 * Supplies the content slot of an incentive button as a three-argument Compose lambda that
 * receives the row scope, the composer and the change flags. When the composer may skip, it jumps
 * to the group end without drawing. Otherwise it hands the stored incentive to
 * IncentiveViewKt.IncentiveButtonLabel.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.healthcare.domain.entity.HealthData;

public final class IncentiveButtonContent extends Lambda implements Function3 {
    public final HealthData.Incentive $incentive;

    public IncentiveButtonContent(HealthData.Incentive incentive) {
        super(3);
        this.$incentive = incentive;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // Nothing changed and the composer may skip this group
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Draws the incentive button label at 14sp with weight 600 and 21sp line height.
        IncentiveViewKt.IncentiveButtonLabel(this.$incentive, composer, 0);
        return Unit.INSTANCE;
    }
}
