package li.yapp.sdk.features.atom.presentation.view.composable.item;

import a2.f_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n1.j_2;

import sl.q_2;

import tl.k_2;
import tl.m_2;

/**
 * Card content with three texts, drawn in blueprint order: text 1, text 2, then text 3.
 */
public final class CardItemCContent extends m_2 implements q_2 {
    public final CardItemCViewBlueprint $blueprint;

    public CardItemCContent(CardItemCViewBlueprint cardItemCViewBlueprint) {
        super(3);
        this.$blueprint = cardItemCViewBlueprint;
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
            CardItemCViewBlueprint cardItemCViewBlueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, cardItemCViewBlueprint.getTextView1Margin()), cardItemCViewBlueprint.getText1Appearance(), cardItemCViewBlueprint.getText1(), composer2, 0, 0);
            // Each later text starts a fresh modifier chain from the companion. Reusing the
            // earlier modifier would stack that text's padding onto this one.
            AtomTextKt.AtomText(ModifierExtKt.padding(i_2.t(i_2.f(f_2.a_2.b)), cardItemCViewBlueprint.getTextView2Margin()), cardItemCViewBlueprint.getText2Appearance(), cardItemCViewBlueprint.getText2(), composer2, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(i_2.t(i_2.f(f_2.a_2.b)), cardItemCViewBlueprint.getTextView3Margin()), cardItemCViewBlueprint.getText3Appearance(), cardItemCViewBlueprint.getText3(), composer2, 0, 0);
        }
        return o_2.a;
    }
}
