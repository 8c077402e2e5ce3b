/*
 * Draws the content for the no-login image inside a u_2 scope, choosing what to draw from the
 * state read through scope.g().j(). Depending on that state's class it draws nothing, an
 * AtomNoImage placeholder with the image's background colour and aspect ratio, a kg.a_2.c call
 * sized by the width ratio, or the image itself through t_2.b. The placeholder and the image share
 * one modifier built from the image's elevation and corner radius.
 */
package app.pointcard2;

import app.analytics.w_2;

import i9.t_2;
import i9.u_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImageKt;

import n1.j_2;

import w2.v1_2;

import sl.q_2;

import tl.m_2;

import fl.o_2;

public final class NoLoginImageLambda extends m_2 implements q_2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image $noLoginImage;

    public NoLoginImageLambda(PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        super(3);
        this.$noLoginImage = image;
    }

    /**
     * Casts and unboxes the three generic arguments, forwards them to the typed overload and
     * returns o_2.a.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object num) {
        invoke((u_2) scopeArg, (j_2) composerArg, ((Number) num).intValue());
        return o_2.a;
    }

    public final void invoke(u_2 scope, j_2 composer, int changed) {
        tl.k_2.f(scope, "$this$SubcomposeAsyncImage");
        // When the bits under mask 14 are all clear, 4 is ORed in if composer.H(scope) is true and
        // 2 otherwise. For example, changed 0 becomes 4 or 2.
        if ((changed & 14) == 0) {
            changed |= composer.H(scope) ? 4 : 2;
        }
        // composer.v() is called instead of drawing only when changed & 91 equals 18 and
        // composer.t() is true. For example, changed 2 gives 2 & 91 = 2, so drawing goes ahead.
        if ((changed & 91) != 18 || !composer.t()) {
            a2.f_2 imageModifier = w_2.o(a2.f_2.a_2.b, Dp.getComposeDp_D9Ej5fM(this.$noLoginImage.getAppearance().getElevation_La96OBg()), h1.f_2.a(Dp.getComposeDp_D9Ej5fM(this.$noLoginImage.getAppearance().getCornerRadius_La96OBg())), true, 0L, 0L, 24);
            i9.b_2.b_3 state = scope.g().j();
            // Every branch, including the ones that draw nothing, calls composer.e with its own
            // key and then composer.F().
            if (tl.k_2.a(state, i9.b_2.b_3.a_2.a)) {
                composer.e(-1776433013);
                composer.F();
            } else if (state instanceof i9.b_2.b_3.c_2) {
                composer.e(-1776432954);
                // In the c_2 state, the boolean from composer.A(v1_2.a_5) decides between the
                // AtomNoImage placeholder and kg.a_2.c with a modifier from the width ratio.
                if (((Boolean) composer.A(v1_2.a_5)).booleanValue()) {
                    composer.e(-1776432899);
                    AtomNoImageKt.AtomNoImage_3IgeMak(imageModifier, g2.u_2.b(this.$noLoginImage.getAppearance().getNoImageBackgroundColor()), this.$noLoginImage.getAspectRatio(), composer, 0, 0);
                    composer.F();
                } else {
                    composer.e(-1776432557);
                    kg.a_2.c(androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.i_2.f(a2.f_2.a_2.b), this.$noLoginImage.getAspectRatio().getWidthRatio()), composer);
                    composer.F();
                }
                composer.F();
            } else if (state instanceof i9.b_2.b_3.d_2) {
                composer.e(-1776432207);
                // Only the scope bits, changed & 14, are passed on, together with the shared image
                // modifier.
                t_2.b(scope, imageModifier, null, null, null, null, 0.0f, null, false, composer, changed & 14, 254);
                composer.F();
            } else if (state instanceof i9.b_2.b_3.b_4) {
                composer.e(-1776432039);
                AtomNoImageKt.AtomNoImage_3IgeMak(imageModifier, g2.u_2.b(this.$noLoginImage.getAppearance().getNoImageBackgroundColor()), this.$noLoginImage.getAspectRatio(), composer, 0, 0);
                composer.F();
            } else {
                composer.e(-1776431792);
                composer.F();
            }
        } else {
            composer.v();
        }
    }
}
