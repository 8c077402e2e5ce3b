/*
 * Size callback that takes a measured size and derives a width from it, less the blueprint gap and
 * the title-button height. It stores the result in a shared MutableState as an o3.f_2 value.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;

public final class TitleButtonWidthMeasure extends Lambda implements Function1 {
    public final o3.c_2 $density;
    public final TitleButtonBlockViewBlueprint $blueprint;
    public final MutableState<o3.f_2> $widthState;

    public TitleButtonWidthMeasure(o3.c_2 density, TitleButtonBlockViewBlueprint titleButtonBlockViewBlueprint, MutableState<o3.f_2> mutableState) {
        super(1);
        this.$density = density;
        this.$blueprint = titleButtonBlockViewBlueprint;
        this.$widthState = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        // The upper 32 bits of the packed size hold the width.
        int width = (int) (((o3.l) arg).a >> 32);
        // The packed width is converted by the density's j, then the gap (through Dp.getComposeDp)
        // and TitleButtonKt.titleButtonHeight are subtracted. Example: if j yields 300, the gap 16
        // and the height 40, then 244 is stored. Nothing clamps the result, so a narrow layout
        // stores a negative value.
        float available = this.$density.j(width) - Dp.getComposeDp_D9Ej5fM(this.$blueprint.getGap_La96OBg()) - TitleButtonKt.titleButtonHeight;
        o3.f_2 widthDp = new o3.f_2(available);
        this.$widthState.setValue(widthDp);
        return Unit.INSTANCE;
    }
}
