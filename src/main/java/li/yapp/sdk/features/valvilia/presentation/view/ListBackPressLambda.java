package li.yapp.sdk.features.valvilia.presentation.view;

import fl.o_2;

import tl.m_2;

/**
 * Forwards to the activity's back-press dispatcher.
 */
public final class ListBackPressLambda extends m_2 implements sl.a_2 {
    public final YLValviLiaListFragment fragment;

    public ListBackPressLambda(YLValviLiaListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        c.m_2 onBackPressedDispatcher;
        c.f_2 activity = this.fragment.getActivity();
        // Does nothing when the fragment has no activity.
        if (!(activity == null || (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) == null)) {
            onBackPressedDispatcher.c();
        }
        return o_2.a;
    }
}
