package li.yapp.sdk.features.atom.presentation.view.composable.item;

import a2.f_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

/**
 * Text content of a vertical A item, with one text padded by the blueprint margin.
 */
public final class VerticalItemATextContent extends m_2 implements p_2 {
    public final VerticalItemAViewBlueprint $blueprint;

    public VerticalItemATextContent(VerticalItemAViewBlueprint verticalItemAViewBlueprint) {
        super(2);
        this.$blueprint = verticalItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        j_2 composer2 = (j_2) composer;
        if ((((Number) changed).intValue() & 11) == 2 && composer2.t()) {
            composer2.v();
        } else {
            f_2 modifier = i_2.f(f_2.a_2.b);
            VerticalItemAViewBlueprint verticalItemAViewBlueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, verticalItemAViewBlueprint.getTextViewMargin()), verticalItemAViewBlueprint.getTextAppearance(), verticalItemAViewBlueprint.getText(), composer2, 0, 0);
        }
        return o_2.a;
    }
}
