package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import a1.k_2;

import fl.o_2;

import n1.j_2;

import sl.p_2;
import sl.q_2;

import tl.m_2;

public final class OuterAccessoryContainerContent extends m_2 implements q_2 {

    public final p_2<j_2, Integer, o_2> content;

    public OuterAccessoryContainerContent(p_2<? super j_2, ? super Integer, o_2> content) {
        super(3);
        this.content = (p_2<j_2, Integer, o_2>) content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Integer num;
        k_2 outerAccessoryContainer = (k_2) obj;
        j_2 composer = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tl.k_2.f(outerAccessoryContainer, "$this$OuterAccessoryContainer");
        // Skips only when nothing changed and skipping is allowed; otherwise the content runs with
        // changed flags of zero.
        if ((intValue & 81) == 16 && composer.t()) {
            composer.v();
        } else {
            num = 0;
            this.content.invoke(composer, num);
        }
        return o_2.a;
    }
}
