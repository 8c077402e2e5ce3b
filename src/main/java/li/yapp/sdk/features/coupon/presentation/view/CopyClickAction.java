/*
 * Click callback that holds a YLCouponDetailFragment and, when invoked, forwards the copy action
 * to that fragment's current view model. It returns Unit in every case.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * ViewModel の「onCopyClick」メソッドを実行する。
 */
public final class CopyClickAction extends Lambda implements Function0 {
    public final YLCouponDetailFragment fragment;

    public CopyClickAction(YLCouponDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().onCopyClick();
        return Unit.INSTANCE;
    }
}
