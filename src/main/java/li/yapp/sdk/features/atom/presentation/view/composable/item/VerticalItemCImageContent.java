package li.yapp.sdk.features.atom.presentation.view.composable.item;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

/**
 * Draws the blueprint's image filling the width, with the blueprint's margin and appearance.
 */
public final class VerticalItemCImageContent extends tl.m_2 implements sl.p_2 {
    public final VerticalItemCViewBlueprint blueprint;

    public VerticalItemCImageContent(VerticalItemCViewBlueprint verticalItemCViewBlueprint) {
        super(2);
        this.blueprint = verticalItemCViewBlueprint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.j_2 composer = (n1.j_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
            composer.v();
        } else {
            a2.f_2 modifier = androidx.compose.foundation.layout.i_2.f(a2.f_2.a_2.b);
            VerticalItemCViewBlueprint verticalItemCViewBlueprint = this.blueprint;
            // The flags 70 and 16 are passed as given; the null fills the optional argument that
            // the 16 marks as defaulted.
            AtomImageKt.AtomImage(modifier, verticalItemCViewBlueprint.getImageUri(), verticalItemCViewBlueprint.getImageAppearance(), verticalItemCViewBlueprint.getImageViewMargin(), null, composer, 70, 16);
        }
        return fl.o_2.a;
    }
}
