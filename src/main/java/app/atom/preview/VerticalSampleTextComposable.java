package app.atom.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;

/**
 * Restarts the vertical sample text with the paddings captured at the first call.
 */
public final class VerticalSampleTextComposable extends Lambda implements Function2 {
    public final float $cellPadding;
    public final float $itemPadding;
    public final int $$changed;

    /**
     * The argument order differs from the field order: f becomes the item padding and f2 the cell
     * padding.
     */
    public VerticalSampleTextComposable(int i, float f, float f2) {
        super(2);
        this.$itemPadding = f;
        this.$cellPadding = f2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR with 1 forces the restarted call; for example 0b0110 becomes 0b0111 before it is
        // updated.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        VerticalItemContentLayoutKt._access$SampleText_i1RSzL4(this.$itemPadding, this.$cellPadding, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
