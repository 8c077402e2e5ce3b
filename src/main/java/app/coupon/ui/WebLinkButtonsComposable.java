/*
 * Two-argument Kotlin function object that calls the fragment's createWebLinkButtons with the
 * Composer it receives as its first argument. It passes the stored flags, with the lowest bit set,
 * through Compose's updateChangedFlags before the call, and returns Unit.
 */
package app.coupon.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

public final class WebLinkButtonsComposable extends Lambda implements Function2 {
    public final YLCouponDetailFragment fragment;
    public final int flags;

    public WebLinkButtonsComposable(
            YLCouponDetailFragment fragment,
            int flags
    ) {
        super(2);
        this.fragment = fragment;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // OR-ing with 1 sets the lowest bit of the stored flags before they are passed on.
        final int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        fragment.createWebLinkButtons(composer, i);
        return Unit.INSTANCE;
    }
}
