package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import a1.k_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import n1.j_2;

import sl.q_2;

import tl.m_2;

public final class OuterAccessoryAlignedContent extends m_2 implements q_2 {

    /**
     * [OuterAccessoryContainer] の中身を表示する。
     */
    public final q_2<a2.f_2, j_2, Integer, o_2> content;

    public OuterAccessoryAlignedContent(v1.a_2 content) {
        super(3);
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a2.f_2 modifier;
        k_2 outerAccessoryContainer = (k_2) obj;
        j_2 composer = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tl.k_2.f(outerAccessoryContainer, "$this$OuterAccessoryContainer");
        // Skips when nothing changed; otherwise the content receives a modifier built from two
        // sizing wrappers around an empty modifier.
        if ((intValue & 81) == 16 && composer.t()) {
            composer.v();
        } else {
            modifier = i_2.t(i_2.f(a2.f_2.a_2.b));
            this.content.invoke(modifier, composer, 54);
        }
        return o_2.a;
    }
}
