/*
 * Graphics-layer lambda that scales one pager page by its distance from the pager's current scroll
 * position, applying the same factor to both axes.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import androidx.compose.ui.util.MathHelpersKt;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class PagerPageScale extends Lambda implements Function1 {
    public final int $index;
    public final PagerState $pagerState;

    public PagerPageScale(PagerState pagerState, int index) {
        super(1);
        this.$pagerState = pagerState;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        PagerState pagerState = this.$pagerState;
        // The distance is the current page minus this index plus the offset fraction, taken as an
        // absolute value, clamped to 0..1, and mapped so 1 gives scale 0.8 and 0 gives 1.0.
        // Example: current page 1, index 1, offset 0.25 gives 0.25 and scale 0.95; current page 2,
        // index 1, offset 0.3 gives 1.3, clamped to 1, so scale 0.8.
        float current = pagerState.getCurrentPage() - this.$index;
        float constrain = MathHelpersKt.lerp(0.8F, 1.0F, 1.0F - RangesKt.coerceIn(Math.abs(pagerState.getCurrentPageOffsetFraction() + current), 0.0F, 1.0F));
        graphicsLayerScope.setScaleX(constrain);
        graphicsLayerScope.setScaleY(constrain);
        return Unit.INSTANCE;
    }
}
