/*
 * Holds one density and one textWidth state, so each call overwrites that same state with a value
 * derived from the latest size it receives.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import fl.o_2;

import n1.i1_2;

import sl.l;

import tl.m_2;

/**
 * 受け取ったサイズを Dp に変換してテキストの幅の状態を更新するラムダ。
 */
public final class CardItemTextWidthUpdater extends m_2 implements l {

    public final o3.c_2 density;
    public final i1_2<o3.f_2> textWidth;

    public CardItemTextWidthUpdater(o3.c_2 density, i1_2<o3.f_2> textWidth) {
        super(1);
        this.density = density;
        this.textWidth = textWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only o3.l.b of the packed size goes through density.j before being stored, and the call
        // always returns o_2.a.
        long size = ((o3.l) obj).a;
        CardItemTextContainerKt._access$CardItemTextContainer$lambda$8(
                textWidth,
                density.j(o3.l.b(size))
        );
        return o_2.a;
    }
}
