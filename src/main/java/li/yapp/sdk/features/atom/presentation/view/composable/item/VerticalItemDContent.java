/*
 * Renders an item as a column of two text rows, each taking its text, appearance and margin from
 * the VerticalItemDViewBlueprint held by the instance. The class is a two-argument function
 * object. invoke casts its first argument to n1.j_2 and checks the int flags in the second. It
 * then either calls only v() on that object, or sets up the column and emits row 1 and then row 2,
 * so the row order on screen follows the call order.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import app.analytics.v0_2;

import androidx.compose.ui.node.d_2$a;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n1.r2_2;
import n1.t1_2;

import t2.c0_2;

import v2.e_2$a_2$a;

public final class VerticalItemDContent extends tl.m_2 implements sl.p_2 {
    /**
     * Set once in the constructor and read on every invoke, so every render uses this same
     * blueprint.
     */
    public final VerticalItemDViewBlueprint blueprint;

    public VerticalItemDContent(VerticalItemDViewBlueprint verticalItemDViewBlueprint) {
        // The 2 matches the two arguments that invoke accepts.
        super(2);
        this.blueprint = verticalItemDViewBlueprint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.j_2 composer = (n1.j_2) obj;
        // The flags are masked with 11 (binary 1011), which ignores the bit worth 4. A value of 6
        // masks to 2 and takes the short path if t() also returns true. A value of 3 masks to 3
        // and always builds the rows.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
            composer.v();
        } else {
            VerticalItemDViewBlueprint verticalItemDViewBlueprint = this.blueprint;
            a2.f_2.a_2 companion = a2.f_2.a_2.b;
            // Column that stacks the text rows vertically
            a2.f_2 columnModifier = androidx.compose.foundation.layout.i_2.t(androidx.compose.foundation.layout.i_2.f(companion));
            composer.e(-483455358);
            c0_2 measurePolicy = a1.p_2.a(a1.e_2.c, a2.a_2.a_3.m, composer);
            composer.e(-1323940314);
            int keyHash = composer.C();
            t1_2 locals = composer.y();
            v2.e_2.w.getClass();
            d_2$a nodeFactory = v2.e_2.a_2.b_5;
            v1.a_2 content = t2.r_2.b(columnModifier);
            if (!(composer.u() instanceof n1.d_2)) {
                ad.a_2.m();
                // If ad.a_2.m() returns normally, throw null raises a NullPointerException, so
                // nothing below runs unless u() returns an n1.d_2.
                throw null;
            }
            composer.s();
            if (composer.m()) {
                composer.l(nodeFactory);
            } else {
                composer.z();
            }
            v0_2.f(composer, measurePolicy, v2.e_2.a_2.e);
            v0_2.f(composer, locals, v2.e_2.a_2.d_4);
            e_2$a_2$a setKeyHash = v2.e_2.a_2.f;
            if (composer.m() || !tl.k_2.a(composer.g(), keyHash)) {
                qd.h_2.b(keyHash, composer, keyHash, setKeyHash);
            }
            content.invoke(new r2_2(composer), composer, Integer.valueOf(0));
            composer.e(2058660585);
            a2.f_2 modifier = androidx.compose.foundation.layout.i_2.f(companion);
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, verticalItemDViewBlueprint.getTextView1Margin()), verticalItemDViewBlueprint.getText1Appearance(), verticalItemDViewBlueprint.getText1(), composer, 0, 0);
            // Each row starts its padding from a fresh modifier built from companion, so row 1's
            // margin never adds to row 2's.
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.i_2.f(companion), verticalItemDViewBlueprint.getTextView2Margin()), verticalItemDViewBlueprint.getText2Appearance(), verticalItemDViewBlueprint.getText2(), composer, 0, 0);
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        }
        return fl.o_2.a;
    }
}
