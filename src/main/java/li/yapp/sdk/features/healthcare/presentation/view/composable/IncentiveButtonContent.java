package li.yapp.sdk.features.healthcare.presentation.view.composable;

import a1.m1_2;

import app.analytics.g0_2;

import fl.o_2;

import h3.p_2;

import l1.t4_2;

import li.yapp.sdk.features.healthcare.domain.entity.HealthData;

import n1.j_2;

import n3.e_2;

import sl.q_2;

import tl.k_2;
import tl.m_2;

/**
 * Button content lambda of arity three: row scope, composer and change flags, in that order.
 */
public final class IncentiveButtonContent extends m_2 implements q_2 {
    public final HealthData.Incentive $incentive;

    public IncentiveButtonContent(HealthData.Incentive incentive) {
        super(3);
        this.$incentive = incentive;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        m1_2 scope = (m1_2) scopeArg;
        j_2 composer = (j_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Fails fast if the scope argument is null, naming the receiver parameter in the error.
        k_2.f(scope, "$this$Button");
        // Nothing changed and the composer may skip this group
        if ((changed & 81) == 16 && composer.t()) {
            composer.v();
            return o_2.a;
        }
        // Draws the incentive button label at 14sp with weight 600 and 21sp line height; the
        // trailing integers are composer change and default masks.
        t4_2.b(this.$incentive.getButton().getLabel(), null, 0L, g0_2.y(14), null, new p_2(600), null, 0L, null, new e_2(3), g0_2.y(21), 0, false, 0, 0, null, null, composer, 199680, 6, 129494);
        return o_2.a;
    }
}
