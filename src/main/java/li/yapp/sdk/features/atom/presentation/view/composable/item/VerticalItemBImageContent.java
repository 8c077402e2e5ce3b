package li.yapp.sdk.features.atom.presentation.view.composable.item;

import a2.f_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

/**
 * Image content of a vertical B item. It has the same shape as the vertical A image content but
 * reads the B blueprint.
 */
public final class VerticalItemBImageContent extends m_2 implements p_2 {
    public final VerticalItemBViewBlueprint $blueprint;

    public VerticalItemBImageContent(VerticalItemBViewBlueprint verticalItemBViewBlueprint) {
        super(2);
        this.$blueprint = verticalItemBViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        j_2 composer2 = (j_2) composer;
        if ((((Number) changed).intValue() & 11) == 2 && composer2.t()) {
            composer2.v();
        } else {
            f_2 modifier = i_2.f(f_2.a_2.b);
            VerticalItemBViewBlueprint verticalItemBViewBlueprint = this.$blueprint;
            AtomImageKt.AtomImage(modifier, verticalItemBViewBlueprint.getImageUri(), verticalItemBViewBlueprint.getImageAppearance(), verticalItemBViewBlueprint.getImageViewMargin(), null, composer2, 70, 16);
        }
        return o_2.a;
    }
}
