/*
 * No-argument Kotlin function object that, each time it is invoked, fetches the fragment's view
 * model at that moment, calls onWebLinkBottomSheetHidden on it and returns Unit.
 */
package app.coupon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

/**
 * Notifies the view model that the web link bottom sheet was hidden.
 */
public final class WebLinkHiddenAction extends Lambda implements Function0 {
    public final YLCouponDetailFragment fragment;

    public WebLinkHiddenAction(YLCouponDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.getViewModel().onWebLinkBottomSheetHidden();
        return Unit.INSTANCE;
    }
}
