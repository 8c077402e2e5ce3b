/*
 * Zero-argument click callback that routes the close button tap on the coupon detail screen to the
 * fragment's view model.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * クーポン詳細画面にてCloseボタンがクリックされた場合の動作。
 *
 * Closeボタンがクリックされた場合「onCloseClick」メソッドを実行する。
 */
public final class CloseClickAction extends Lambda implements Function0 {
    public final YLCouponDetailFragment fragment;

    public CloseClickAction(YLCouponDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The view model is looked up at click time, not captured at construction.
        this.fragment.getViewModel().onCloseClick();
        return Unit.INSTANCE;
    }
}
