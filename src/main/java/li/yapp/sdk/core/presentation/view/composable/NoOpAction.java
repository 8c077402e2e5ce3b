package li.yapp.sdk.core.presentation.view.composable;

import fl.o_2;

import tl.m_2;

/**
 * Zero-argument callback that does nothing; one shared INSTANCE suffices because it has no state.
 */
public final class NoOpAction extends m_2 implements sl.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return o_2.a;
    }
}
