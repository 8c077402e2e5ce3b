/*
 * Suspension frame for YLCouponDetailViewModel.isFavorite. It holds the view model, a coupon id
 * slot, the state label and the latest result. Resuming it re-enters isFavorite through its
 * accessor with null as the second argument and this frame as the third.
 */
package coupon;

import kotlin.coroutines.Continuation;

import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel", f = "YLCouponDetailViewModel.kt", l = 459, m = "isFavorite")
public final class IsFavoriteContinuation extends ContinuationImpl {
    public final YLCouponDetailViewModel viewModel;
    public String couponId;
    public Object result;
    public int label;

    public IsFavoriteContinuation(YLCouponDetailViewModel yLCouponDetailViewModel, Continuation<? super IsFavoriteContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = yLCouponDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps whatever is already in the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return YLCouponDetailViewModel._access$isFavorite(this.viewModel, null, this);
    }
}
