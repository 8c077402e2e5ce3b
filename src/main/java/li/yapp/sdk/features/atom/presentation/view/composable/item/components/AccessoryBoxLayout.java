/*
 * A three-argument lambda for an outer accessory container that, unless the skip test passes, sets
 * up a layout node from a measure policy and an empty modifier and then runs the wrapped content
 * inside it. The receiver is only null-checked. Content receives a fixed receiver, the same
 * composer and the value 6, never the caller's flags. Every step runs on one composer in a fixed
 * sequence: the opening calls, node creation or reuse, the three setter updates, the content call,
 * then the trailing F, G, F, F calls. Any new step must keep its place in that sequence.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import a1.k_2;
import a1.p_2;

import app.analytics.v0_2;

import fl.o_2;

import n1.j_2;
import n1.r2_2;
import n1.t1_2;

import sl.q_2;

import t2.c0_2;
import t2.r_2;

import tl.m_2;

public final class AccessoryBoxLayout extends m_2 implements q_2 {

    public final q_2<a1.q_2, j_2, Integer, o_2> content;

    public AccessoryBoxLayout(q_2<? super a1.q_2, ? super j_2, ? super Integer, o_2> content) {
        super(3);
        this.content = (q_2<a1.q_2, j_2, Integer, o_2>) content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        k_2 outerAccessoryContainer = (k_2) obj;
        j_2 composer = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tl.k_2.f(outerAccessoryContainer, "$this$OuterAccessoryContainer");
        // The skip branch is taken only when the flags masked with 81 equal 16 and composer.t() is
        // true; in every other case the full node setup below runs.
        if ((intValue & 81) == 16 && composer.t()) {
            composer.v();
        } else {
            composer.e(-483455358);
            a2.f_2.a_2 modifier = a2.f_2.a_2.b;
            c0_2 measurePolicy = p_2.a(a1.e_2.c, a2.a_2.a_3.m, composer);
            composer.e(-1323940314);
            int compoundKey = composer.C();
            t1_2 localMap = composer.y();
            v2.e_2.w.getClass();
            androidx.compose.ui.node.d_2.a nodeFactory = v2.e_2.a_2.b_5;
            v1.a_2 skippableContent = r_2.b(modifier);
            // When composer.u() is not an n1.d_2, the method ends in ad.a_2.m() and a thrown null,
            // so nothing past this check runs.
            if (!(composer.u() instanceof n1.d_2)) {
                ad.a_2.m();
                throw null;
            }
            composer.s();
            if (composer.m()) {
                composer.l(nodeFactory);
            } else {
                composer.z();
            }
            v0_2.f(composer, measurePolicy, v2.e_2.a_2.e);
            v0_2.f(composer, localMap, v2.e_2.a_2.d_4);
            v2.e_2.a_2.a setter = v2.e_2.a_2.f;
            // The setter runs when composer.m() is true or when composer.g() differs from
            // compoundKey.
            if (composer.m() || !tl.k_2.a(composer.g(), compoundKey)) {
                qd.h_2.b(compoundKey, composer, compoundKey, setter);
            }
            d0.g_2.d(0, skippableContent, new r2_2<>(composer), composer, 2058660585);
            // Content is called with a1.r_2.a rather than the outerAccessoryContainer receiver,
            // and with 6 in place of intValue.
            this.content.invoke(a1.r_2.a, composer, 6);
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        }
        return o_2.a;
    }
}
