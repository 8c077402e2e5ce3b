package li.yapp.sdk.features.atom.presentation.view.composable.item;

import a2.f_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

/**
 * Two-argument content lambda that shows the image of a horizontal A item. The arguments are the
 * composer and the changed flags.
 */
public final class HorizontalItemAImageContent extends m_2 implements p_2 {
    public final HorizontalItemAViewBlueprint $blueprint;

    public HorizontalItemAImageContent(HorizontalItemAViewBlueprint horizontalItemAViewBlueprint) {
        super(2);
        this.$blueprint = horizontalItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        j_2 composer2 = (j_2) composer;
        if ((((Number) changed).intValue() & 11) == 2 && composer2.t()) {
            composer2.v();
        } else {
            f_2 modifier = i_2.f(f_2.a_2.b);
            HorizontalItemAViewBlueprint horizontalItemAViewBlueprint = this.$blueprint;
            // The trailing 70 and 16 are passed through unchanged. The fifth argument is always
            // null here.
            AtomImageKt.AtomImage(modifier, horizontalItemAViewBlueprint.getImageUri(), horizontalItemAViewBlueprint.getImageAppearance(), horizontalItemAViewBlueprint.getImageViewMargin(), null, composer2, 70, 16);
        }
        return o_2.a;
    }
}
