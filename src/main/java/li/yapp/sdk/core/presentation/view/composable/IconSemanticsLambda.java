package li.yapp.sdk.core.presentation.view.composable;

import a3.c0_2;
import a3.v_2;

import fl.o_2;

import sl.l;

import tl.k_2;
import tl.m_2;

/**
 * Stateless single-argument callback that tags a semantics receiver with the text "icon"; the
 * shared INSTANCE is enough because it holds no state.
 */
public final class IconSemanticsLambda extends m_2 implements l {
    public static final IconSemanticsLambda INSTANCE = new IconSemanticsLambda();

    public IconSemanticsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        final c0_2 semantics = (c0_2) o;
        // The receiver is checked non-null before the semantics property is set; a null receiver
        // fails here rather than inside g.
        k_2.f(semantics, "$this$semantics");
        semantics.g(v_2.s, "icon");
        return o_2.a;
    }
}
