package li.yapp.sdk.features.atom.presentation.view.composable.element;

import a2.f_2;

import androidx.compose.foundation.layout.i_2;

import sl.l;

import tl.k_2;
import tl.m_2;

/**
 * Function object of arity one that tests one element value against a fixed value. It holds no
 * state, so the single shared INSTANCE is enough.
 */
public final class ModifierCompanionMatcher extends m_2 implements l {
    public static final ModifierCompanionMatcher INSTANCE = new ModifierCompanionMatcher();

    public ModifierCompanionMatcher() {
        super(1);
    }

    @Override
    public final Object invoke(Object element) {
        f_2.b_2 element2 = (f_2.b_2) element;
        k_2.f(element2, "it");
        return k_2.a(element2, i_2.w(f_2.a_2.b));
    }
}
