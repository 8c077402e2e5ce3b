package li.yapp.sdk.features.atom.presentation.view.composable.item;

import a2.f_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n1.j_2;

import sl.q_2;

import tl.k_2;
import tl.m_2;

/**
 * Card content with two texts, emitted one after the other. It uses the same receiver, composer
 * and changed-flags layout as the single-text card.
 */
public final class CardItemBContent extends m_2 implements q_2 {
    public final CardItemBViewBlueprint $blueprint;

    public CardItemBContent(CardItemBViewBlueprint cardItemBViewBlueprint) {
        super(3);
        this.$blueprint = cardItemBViewBlueprint;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        a1.q_2 scope = (a1.q_2) receiver;
        j_2 composer2 = (j_2) composer;
        int intValue = ((Number) changed).intValue();
        k_2.f(scope, "$this$CardItemTextContainer");
        if ((intValue & 81) == 16 && composer2.t()) {
            composer2.v();
        } else {
            f_2 baseModifier = i_2.f(f_2.a_2.b);
            f_2 modifier = i_2.t(baseModifier);
            CardItemBViewBlueprint cardItemBViewBlueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, cardItemBViewBlueprint.getTextView1Margin()), cardItemBViewBlueprint.getText1Appearance(), cardItemBViewBlueprint.getText1(), composer2, 0, 0);
            // The second text builds its own modifier chain from the companion, so the first
            // text's padding is never carried into it.
            AtomTextKt.AtomText(ModifierExtKt.padding(i_2.t(i_2.f(f_2.a_2.b)), cardItemBViewBlueprint.getTextView2Margin()), cardItemBViewBlueprint.getText2Appearance(), cardItemBViewBlueprint.getText2(), composer2, 0, 0);
        }
        return o_2.a;
    }
}
