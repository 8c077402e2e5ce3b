package li.yapp.sdk.features.ebook.presentation.view;

import fl.o_2;

import tl.m_2;

/**
 * Forwards the press to the host activity's dispatcher; it does nothing when the fragment is
 * detached.
 */
public final class FragmentBackPressAction extends m_2 implements sl.a_2 {
    public final YLBookFragment this$0;

    public FragmentBackPressAction(YLBookFragment yLBookFragment) {
        super(0);
        this.this$0 = yLBookFragment;
    }

    @Override // sl.a_2
    public final Object invoke() {
        c.m_2 onBackPressedDispatcher;
        c.f_2 activity = this.this$0.getActivity();
        if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
            onBackPressedDispatcher.c();
        }
        return o_2.a;
    }
}
