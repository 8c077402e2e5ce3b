package li.yapp.sdk.features.atom.presentation.view.composable.item;

import a2.f_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

/**
 * Content of a text item, with one text padded by the blueprint margin.
 */
public final class TextItemAContent extends m_2 implements p_2 {
    public final TextItemAViewBlueprint $blueprint;

    public TextItemAContent(TextItemAViewBlueprint textItemAViewBlueprint) {
        super(2);
        this.$blueprint = textItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        j_2 composer2 = (j_2) composer;
        if ((((Number) changed).intValue() & 11) == 2 && composer2.t()) {
            composer2.v();
        } else {
            f_2 baseModifier = i_2.f(f_2.a_2.b);
            f_2 modifier = i_2.t(baseModifier);
            TextItemAViewBlueprint textItemAViewBlueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, textItemAViewBlueprint.getTextViewMargin()), textItemAViewBlueprint.getTextAppearance(), textItemAViewBlueprint.getText(), composer2, 0, 0);
        }
        return o_2.a;
    }
}
