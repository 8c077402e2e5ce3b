/*
 * Runnable that packs six deferred actions into one class, selected by the type code given at
 * construction, with target cast to the matching type inside run. Codes 0 to 4 do the following:
 * call onFailure on a CaptureFailureHandler, invoke an sl.a_2, call start on the m member of a
 * w7.s_2, call b(false) on an ah.d_2, and call b on every entry of an nj.a_2's list. Any other
 * code clears isNavigating on a YLValviLiaListFragment. A target of the wrong type throws
 * ClassCastException only when run executes.
 */
package app.camerax;

import java.util.ArrayList;
import java.util.Iterator;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CaptureFailureHandler captureFailureHandler = (CaptureFailureHandler) this.target;
                captureFailureHandler.getClass();
                captureFailureHandler.onFailure();
                return;
            case 1:
                ((sl.a_2) this.target).invoke();
                return;
            case 2:
                ((w7.s_2) this.target).m.start();
                return;
            case 3:
                ah.d_2 owner = (ah.d_2) this.target;
                Object sharedState = ah.d_2.m;
                owner.b(false);
                return;
            case 4:
                nj.a_2 listenerOwner = (nj.a_2) this.target;
                int sharedValue = nj.b_2.c;
                // listenerOwner.b is cast to ArrayList, so any other list type throws
                // ClassCastException here.
                Iterator it = ((ArrayList<nj.a_2.a_3>) listenerOwner.b).iterator();
                while (it.hasNext()) {
                    ((nj.a_2.a_3) it.next()).b();
                }
                return;
            default:
                YLValviLiaListFragment fragment = (YLValviLiaListFragment) this.target;
                YLValviLiaListFragment.Companion companion = YLValviLiaListFragment.Companion;
                // Reached for every code outside 0 to 4, including negative ones, not only for 5.
                fragment.isNavigating = false;
                return;
        }
    }
}
