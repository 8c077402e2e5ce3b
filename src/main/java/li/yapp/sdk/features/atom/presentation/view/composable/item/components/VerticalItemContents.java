/*
 * Three-argument lambda that receives a modifier, a composer and flags and, unless skipped, lays
 * out a vertical item's contents by passing the modifier and all six captured values to the layout
 * function's accessor. The position, indicator appearance, paddings and leading and trailing
 * contents are final fields, so changing any of them needs a new instance.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import fl.o_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;

import n1.j_2;

import sl.p_2;
import sl.q_2;

import tl.k_2;
import tl.m_2;

public final class VerticalItemContents extends m_2 implements q_2 {

    public final VerticalItemImagePosition position;
    public final DisclosureIndicatorAppearance appearance;
    public final float paddingStart;
    public final float paddingEnd;
    public final p_2<j_2, Integer, o_2> leadingContent;
    public final p_2<j_2, Integer, o_2> trailingContent;

    public VerticalItemContents(VerticalItemImagePosition position, DisclosureIndicatorAppearance disclosureIndicatorAppearance,
                                float paddingStart, float paddingEnd, p_2<? super j_2, ? super Integer, o_2> leadingContent,
                                p_2<? super j_2, ? super Integer, o_2> trailingContent) {
        super(3);
        this.position = position;
        this.appearance = disclosureIndicatorAppearance;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.leadingContent = (p_2<j_2, Integer, o_2>) leadingContent;
        this.trailingContent = (p_2<j_2, Integer, o_2>) trailingContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a2.f_2 contentsModifier = (a2.f_2) obj;
        j_2 composer = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        k_2.f(contentsModifier, "contentsModifier");
        // If the caller gave no state in the bits of mask 14, those bits become 4 or 2 depending
        // on composer.H(contentsModifier), so the skip test below works from a defined value.
        if ((intValue & 14) == 0) {
            intValue |= composer.H(contentsModifier) ? 4 : 2;
        }
        // Example: intValue 16 with H false becomes 18, and 18 & 91 = 18, so the body is skipped
        // when composer.t() is true. With H true it becomes 20, and 20 & 91 = 16, so the contents
        // are laid out.
        if ((intValue & 91) == 18 && composer.t()) {
            composer.v();
        } else {
            // Only the modifier's bits (mask 14) are forwarded, combined with a fixed constant for
            // the remaining arguments.
            VerticalItemContentLayoutKt._access$Contents_nSlTg7c(contentsModifier, position, appearance, paddingStart, paddingEnd, leadingContent, trailingContent, composer, (intValue & 14) | 1769984);
        }
        return o_2.a;
    }
}
