package li.yapp.sdk.features.atom.presentation.view.composable.item;

import a2.f_2;

import androidx.compose.foundation.layout.i_2;

import fl.o_2;

import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

import n1.j_2;

import sl.q_2;

import tl.k_2;
import tl.m_2;

/**
 * Three-argument content lambda for an image item. Its receiver scope is of type a1.k_2.
 */
public final class ImageItemAContent extends m_2 implements q_2 {
    public final ImageItemAViewBlueprint $blueprint;

    public ImageItemAContent(ImageItemAViewBlueprint imageItemAViewBlueprint) {
        super(3);
        this.$blueprint = imageItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        a1.k_2 scope = (a1.k_2) receiver;
        j_2 composer2 = (j_2) composer;
        int intValue = ((Number) changed).intValue();
        k_2.f(scope, "$this$InnerAccessoryContainer");
        if ((intValue & 81) == 16 && composer2.t()) {
            composer2.v();
        } else {
            f_2 baseModifier = i_2.f(f_2.a_2.b);
            f_2 modifier = i_2.t(baseModifier);
            ImageItemAViewBlueprint imageItemAViewBlueprint = this.$blueprint;
            AtomImageKt.AtomImage(modifier, imageItemAViewBlueprint.getImageUri(), imageItemAViewBlueprint.getImageAppearance(), null, null, composer2, 70, 24);
        }
        return o_2.a;
    }
}
