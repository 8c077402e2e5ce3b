/*
 * Composable content function for HealthConnectFragment. Given a Composer and an int, it either
 * skips its group or calls HealthCare.UI with the current HealthCareState, read from the
 * fragment's view model through hb_2.l.
 */
package li.yapp.sdk.features.healthcare.presentation.view;

import fl.Unit;

import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareState;
import li.yapp.sdk.support.HealthCare;

import n1.Composer;

import qd.hb_2;

import sl.Function2;

import tl.Lambda;

public final class HealthConnectContentLambda extends Lambda implements Function2 {
    public final HealthConnectFragment fragment;

    public HealthConnectContentLambda(HealthConnectFragment healthConnectFragment) {
        super(2);
        this.fragment = healthConnectFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument arrives boxed and is unboxed through Number. For example, 2 gives (2
        // & 11) == 2, so the group is skipped if the composer allows it. A value of 3 gives 3,
        // which always takes the rendering branch.
        int intValue = ((Number) obj2).intValue();
        // Nothing changed since the last composition: skip this group
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HealthCare.Companion companion = HealthCare.Companion;
            companion.UI((HealthCareState) hb_2.l(HealthConnectFragment._access$getViewModel(this.fragment).getHealthCareState(), null, composer, 1).getValue(), this.fragment, composer, 584);
        }
        return Unit.INSTANCE;
    }
}
