package li.yapp.sdk.features.valvilia.presentation.view;

import fl.o_2;

/**
 * Bound reference to the fragment's close method, taking no arguments.
 */
public final class MultipleSelectionCloseFunction extends tl.j_2 implements sl.a_2 {
    public MultipleSelectionCloseFunction(YLValviLiaSearchMultipleSelectionFragment fragment) {
        super(0, fragment, YLValviLiaSearchMultipleSelectionFragment.class, "close", "close()V");
    }

    @Override
    public final Object invoke() {
        ((YLValviLiaSearchMultipleSelectionFragment) z).close();
        return o_2.a;
    }
}
