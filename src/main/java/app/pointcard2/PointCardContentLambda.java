/*
 * Lays out one Compose row for a barcode point card. The row takes a weight of 1, is padded by the
 * barcode's point-text margin, and holds, in order, the point unit text, an 8 dp gap and the point
 * value text. Row padding is read from $barcode.getPointText(), while text content and style come
 * from $pointText. The row node is opened, set up and closed inside invoke through a sequence of
 * composer calls.
 */
package app.pointcard2;

import a1.l1_2;

import app.analytics.v0_2;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.foundation.layout.i_2;
import androidx.compose.ui.node.d_2$a;

import c3.x_2;

import g2.u_2;

import l1.t4_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.core.domain.util.DpKt;
import li.yapp.sdk.core.domain.util.Sp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.FontExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.HorizontalAlignmentExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n1.k0_2;
import n1.r2_2;
import n1.t1_2;

import t2.c0_2;

import tl.m_2;

import sl.p_2;

import fl.o_2;

import v2.e_2$a_2$a;

public final class PointCardContentLambda extends m_2 implements p_2 {
    public final PointCardBlockViewBlueprint.Item.Barcode $barcode;
    public final PointCardBlockViewBlueprint.PointText $pointText;

    public PointCardContentLambda(PointCardBlockViewBlueprint.Item.Barcode barcode, PointCardBlockViewBlueprint.PointText pointText) {
        super(2);
        this.$barcode = barcode;
        this.$pointText = pointText;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        n1.j_2 composer = (n1.j_2) composerArg;
        // composer2 and composer refer to the same object, and both names are used below.
        n1.j_2 composer2 = composer;
        // num masked with 11 must equal 2 and composer.t() must be true for the skip path, where
        // only composer.v() runs and nothing is emitted. num 2 gives 2 and can skip, while num 3
        // gives 3 and always builds the row.
        if ((((Number) num).intValue() & 11) == 2 && composer2.t()) {
            composer2.v();
        } else {
            a2.f_2.a_2 baseModifier = a2.f_2.a_2.b;
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero");
            }
            // i_2.t on the base modifier, then a LayoutWeightElement of weight 1 with fill true,
            // then padding from the barcode point text's margin after reverseHorizontal.
            a2.f_2 rowModifier = ModifierExtKt.padding(i_2.t(baseModifier).then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true)), this.$barcode.getPointText().getAppearance().getMargin().reverseHorizontal());
            PointCardBlockViewBlueprint.PointText pointText = this.$pointText;
            // As with the margin, the alignment is reversed before it becomes the row's horizontal
            // arrangement.
            a1.e_2.d_2 arrangement = HorizontalAlignmentExtKt.getComposeArrangementHorizontal(pointText.getAppearance().getAlignment().reverse());
            composer2.e(693286680);
            c0_2 measurePolicy = l1_2.a(arrangement, a2.a_2.a_3.j, composer2);
            composer2.e(-1323940314);
            // The key hash and local map are read before the node exists; the map is applied at
            // 478 and the hash is compared at 480.
            int compositeKeyHash = composer.C();
            t1_2 localMap = composer.y();
            v2.e_2.w.getClass();
            d_2$a nodeFactory = v2.e_2.a_2.b_5;
            v1.a_2 materialized = t2.r_2.b(rowModifier);
            // For a composer whose u() is not an n1.d_2, ad.a_2.m() is called and then throw null
            // raises a NullPointerException, so the row is never built.
            if (!(composer.u() instanceof n1.d_2)) {
                ad.a_2.m();
                throw null;
            }
            composer.s();
            // When composer.m() is true, a node is made from nodeFactory, otherwise composer.z()
            // runs. The same flag also forces the key-hash step below.
            if (composer.m()) {
                composer2.l(nodeFactory);
            } else {
                composer.z();
            }
            v0_2.f(composer2, measurePolicy, v2.e_2.a_2.e);
            v0_2.f(composer2, localMap, v2.e_2.a_2.d_4);
            e_2$a_2$a setCompositeKeyHash = v2.e_2.a_2.f;
            // qd.h_2.b runs when composer.m() is true or composer.g() differs from the boxed hash.
            // A stored 42 with hash 42 skips it; a stored 41 does not.
            if (composer.m() || !tl.k_2.a(composer.g(), Integer.valueOf(compositeKeyHash))) {
                qd.h_2.b(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
            }
            materialized.invoke(new r2_2(composer2), composer2, 0);
            composer2.e(2058660585);
            // The unit text uses i_2.u and the alignment line t2.b_2.b_5, and the value text at
            // 494 uses the same line, so both texts line up on it.
            a2.f_2 then = i_2.u().then(new WithAlignmentLineElement(t2.b_2.b_5));
            String pointUnitText = pointText.getPointUnitText();
            // Colour, style and weight come from the main text font, and only the size comes from
            // the unit-text font.
            long unitColor = u_2.b(pointText.getAppearance().getText().getFont().getColor());
            long composeSp_XSAIIZE = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getUnitText().getFont().getSize_Y_1eIUA());
            int fontStyle = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
            h3.p_2 fontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
            k0_2 textStyleLocal = t4_2.a_5;
            // Both texts merge the local style from composer2.A(textStyleLocal) through x_2.a with
            // the same arguments. The value text also passes n3.e_2(6) and ends with mask 64960
            // instead of 65472.
            t4_2.b(pointUnitText, then, unitColor, composeSp_XSAIIZE, new h3.n_2(fontStyle), fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, x_2.a(4, 16711679, 0L, 0L, 0L, 0L, null, (x_2) composer2.A(textStyleLocal), null, null, null), composer, 0, 0, 65472);
            // A fixed 8 dp gap made with i_2.q; it does not follow the font size.
            kg.a_2.c(i_2.q(baseModifier, Dp.getComposeDp_D9Ej5fM(DpKt.getDp(8))), composer2);
            t4_2.b(pointText.getPointText(), i_2.w(baseModifier).then(new WithAlignmentLineElement(t2.b_2.b_5)), u_2.b(pointText.getAppearance().getText().getFont().getColor()), Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getText().getFont().getSize_Y_1eIUA()), new h3.n_2(FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont())), FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont()), null, 0L, null, new n3.e_2(6), 0L, 0, false, 0, 0, null, x_2.a(4, 16711679, 0L, 0L, 0L, 0L, null, (x_2) composer2.A(textStyleLocal), null, null, null), composer, 0, 0, 64960);
            // Three F() calls match in number the three e(...) calls above (keys 693286680,
            // -1323940314, 2058660585), and G() follows the earlier s(). Keep them in step when
            // adding or removing groups.
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        }
        return o_2.a;
    }
}
