package li.yapp.sdk.features.healthcare.presentation.view.composable;

import fl.o_2;

import sl.a_2;

import tl.m_2;

/**
 * Adapts a no-argument callback to a zero-arity function object; the super(0) argument is that
 * arity.
 */
public final class ClickCallbackWrapper extends m_2 implements a_2 {
    public final a_2<o_2> $onClick;

    public ClickCallbackWrapper(a_2<o_2> onClick) {
        super(0);
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // The callback's own result is dropped and the shared unit value is returned instead.
        this.$onClick.invoke();
        return o_2.a;
    }
}
