/*
 * Lays out texts 1, 2 and 3 of a horizontal item, in that order, by calling composer2 directly. A
 * full-width modifier is prepared, an opening run of composer calls ends with content.invoke, the
 * three AtomText calls follow, and the trailing F, G, F, F calls close the sequence after them.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import a2.f_2;

import app.analytics.v0_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n1.j_2;
import n1.r2_2;
import n1.t1_2;

import sl.p_2;

import t2.c0_2;

import tl.m_2;

public final class HorizontalItemCContent extends m_2 implements p_2 {
    public final HorizontalItemCViewBlueprint $blueprint;

    public HorizontalItemCContent(HorizontalItemCViewBlueprint horizontalItemCViewBlueprint) {
        super(2);
        this.$blueprint = horizontalItemCViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        j_2 composer2 = (j_2) composer;
        // Only when changed & 11 is 2, as for 2 or 6, and composer2.t() returns true does it call
        // composer2.v() and emit no text.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.t()) {
            composer2.v();
        } else {
            f_2 modifier = i_2.f(f_2.a_2.b);
            composer2.e(-483455358);
            c0_2 measurePolicy = a1.p_2.a(a1.e_2.c, a2.a_2.a_3.m, composer2);
            composer2.e(-1323940314);
            int compositeKey = composer2.C();
            t1_2 localMap = composer2.y();
            androidx.compose.ui.node.d_2.a nodeFactory = v2.e_2.a_2.b_5;
            v1.a_2 content = t2.r_2.b(modifier);
            // If composer2.u() is not an n1.d_2, the method cannot finish: ad.a_2.m() is called
            // and, if it returns, throw null raises a NullPointerException.
            if (!(composer2.u() instanceof n1.d_2)) {
                ad.a_2.m();
                throw null;
            }
            composer2.s();
            // composer2.m() picks between l(nodeFactory) and z(), and it is read again below for
            // the qd.h_2.b test.
            if (composer2.m()) {
                composer2.l(nodeFactory);
            } else {
                composer2.z();
            }
            v0_2.f(composer2, measurePolicy, v2.e_2.a_2.e);
            v0_2.f(composer2, localMap, v2.e_2.a_2.d_4);
            v2.e_2.a_2.a keySetter = v2.e_2.a_2.f;
            if (composer2.m() || !tl.k_2.a(composer2.g(), Integer.valueOf(compositeKey))) {
                qd.h_2.b(compositeKey, composer2, compositeKey, keySetter);
            }
            content.invoke(new r2_2(composer2), composer2, 0);
            composer2.e(2058660585);
            // One companion value feeds i_2.f for all three texts, and each text takes only its
            // own numbered margin, appearance and content.
            f_2.a_2 companion = f_2.a_2.b;
            AtomTextKt.AtomText(ModifierExtKt.padding(i_2.f(companion), this.$blueprint.getTextView1Margin()), this.$blueprint.getText1Appearance(), this.$blueprint.getText1(), composer2, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(i_2.f(companion), this.$blueprint.getTextView2Margin()), this.$blueprint.getText2Appearance(), this.$blueprint.getText2(), composer2, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(i_2.f(companion), this.$blueprint.getTextView3Margin()), this.$blueprint.getText3Appearance(), this.$blueprint.getText3(), composer2, 0, 0);
            composer2.F();
            composer2.G();
            composer2.F();
            composer2.F();
        }
        return o_2.a;
    }
}
