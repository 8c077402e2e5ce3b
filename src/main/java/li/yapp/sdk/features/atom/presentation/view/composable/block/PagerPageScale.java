package li.yapp.sdk.features.atom.presentation.view.composable.block;

import app.analytics.o0_2;

import e1.h0;

import g2.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

/**
 * Graphics layer block that shrinks a page as it moves away from the settled position.
 */
public final class PagerPageScale extends Lambda implements Function1 {
    public final int $index;
    public final h0 $pagerState;

    public PagerPageScale(h0 pagerState, int index) {
        super(1);
        this.$pagerState = pagerState;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        a0_2 graphicsLayerScope = (a0_2) arg;
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        h0 pagerState = this.$pagerState;
        // Distance of this page from the current page, in pages.
        float current = pagerState.c() - this.$index;
        // The offset is clamped to 0..1, so the scale runs from 1.0 on the settled page to 0.8 one
        // page or more away.
        float constrain = o0_2.q(0.8F, 1.0F, 1.0F - RangesKt.coerceIn(Math.abs(pagerState.d() + current), 0.0F, 1.0F));
        // The same factor is applied to both axes, so the aspect is kept.
        graphicsLayerScope.H0(constrain);
        graphicsLayerScope.Q(constrain);
        return Unit.INSTANCE;
    }
}
