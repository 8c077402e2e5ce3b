/*
 * Size-change callback for the carousel pager. Given layout coordinates, it stores bounds derived
 * from them into a shared state, then passes the width to the pager state through CarouselKt
 * accessors.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import app.analytics.f0_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n1.g1_2;

import t2.o_2;

public final class CarouselPagerSizeChanged extends Lambda implements Function1 {
    public final g1_2 $pagerState;
    public final MutableState<f2.d_2> $sizeState;

    public CarouselPagerSizeChanged(MutableState<f2.d_2> mutableState, g1_2 pagerState) {
        super(1);
        this.$sizeState = mutableState;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object arg) {
        o_2 layoutCoordinates = (o_2) arg;
        Intrinsics.checkNotNullParameter(layoutCoordinates, "it");
        // Both updates run on every call, so the stored bounds and the pager width follow each
        // size change.
        f2.d_2 bounds = f0_2.i(layoutCoordinates);
        CarouselKt._access$Pager$lambda$28(this.$sizeState, bounds);
        // The upper 32 bits of the packed size hold the width.
        int width = (int) (layoutCoordinates.c() >> 32);
        CarouselKt._access$Pager$lambda$31(this.$pagerState, width);
        return Unit.INSTANCE;
    }
}
