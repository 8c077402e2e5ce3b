package li.yapp.sdk.features.atom.presentation.view.composable.item;

import a2.f_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n1.j_2;

import sl.q_2;

import tl.k_2;
import tl.m_2;

/**
 * Three-argument content lambda for a card item with one text. The first argument is a receiver
 * scope, the second the composer, and the third the changed flags.
 */
public final class CardItemAContent extends m_2 implements q_2 {
    public final CardItemAViewBlueprint $blueprint;

    public CardItemAContent(CardItemAViewBlueprint cardItemAViewBlueprint) {
        super(3);
        this.$blueprint = cardItemAViewBlueprint;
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
            // The modifier chain starts from the companion, and the blueprint margin is applied
            // last as padding. The two i_2 calls are applied before that padding.
            f_2 baseModifier = i_2.f(f_2.a_2.b);
            f_2 modifier = i_2.t(baseModifier);
            CardItemAViewBlueprint cardItemAViewBlueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, cardItemAViewBlueprint.getTextViewMargin()), cardItemAViewBlueprint.getTextAppearance(), cardItemAViewBlueprint.getText(), composer2, 0, 0);
        }
        return o_2.a;
    }
}
