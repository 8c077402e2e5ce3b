/*
 * Function reference bound to a YLCouponDetailViewModel given at construction. Invoking it calls
 * that view model's onNotUseClick and returns Unit, unlike the fragment-bound actions, which
 * resolve the view model at click time.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;

/**
 * YLCouponDetailViewModel の「onNotUseClick」メソッドを実行する関数参照。
 */
public final class NotUseClickAction extends FunctionReferenceImpl implements Function0 {
    public NotUseClickAction(YLCouponDetailViewModel viewmodel) {
        super(0, viewmodel, YLCouponDetailViewModel.class, "onNotUseClick", "onNotUseClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((YLCouponDetailViewModel) this.receiver).onNotUseClick();
        return Unit.INSTANCE;
    }
}
