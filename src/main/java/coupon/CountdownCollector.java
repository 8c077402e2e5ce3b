/*
 * Reacts to each countdown state emitted for one coupon cell. While the countdown runs, it updates
 * that cell's observable expiration text and color; once the countdown completes, it uses the
 * coupon. The view model supplies the application context for string lookup and the useCoupon
 * step. Each emit returns Unit directly after its updates.
 */
package coupon;

import android.content.Context;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import li.yapp.sdk.R;
import li.yapp.sdk.features.coupon.domain.CountdownState;
import li.yapp.sdk.features.coupon.domain.RemainingTime;
import li.yapp.sdk.features.coupon.domain.YLCouponCell;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownCollector implements FlowCollector<CountdownState> {
    public final YLCouponCell cell;
    public final YLCouponViewModel viewModel;

    public CountdownCollector(YLCouponViewModel yLCouponViewModel, YLCouponCell yLCouponCell) {
        this.viewModel = yLCouponViewModel;
        this.cell = yLCouponCell;
    }

    @Override
    public final Object emit(CountdownState countdownState, Continuation continuation) {
        // OnStarted falls through with no change, and states that are neither InProgress nor
        // Completed are ignored as well.
        if (!(countdownState instanceof CountdownState.OnStarted)) {
            if (countdownState instanceof CountdownState.InProgress) {
                RemainingTime remainingTime = ((CountdownState.InProgress) countdownState).getRemainingTime();
                int component1 = remainingTime.component1();
                int component2 = remainingTime.component2();
                int component3 = remainingTime.component3();
                int component4 = remainingTime.component4();
                Context application = this.viewModel.getApplication();
                // A positive first component selects the days text and the long-date color. For
                // example, components 2,5,10,0 show coupon_remain_days with 2, while 0,5,10,30
                // show coupon_remain_hours with 5, 10 and 30 and the short-date color.
                if (component1 > 0) {
                    this.cell.getExpirationDate().setValue(application.getString(R.string.coupon_remain_days, new Object[]{Integer.valueOf(component1)}));
                    this.cell.getDesignConfig().getExpirationDateColor().setValue(Integer.valueOf(this.cell.getDesignConfig().getExpirationLongDateColor()));
                } else {
                    this.cell.getExpirationDate().setValue(application.getString(R.string.coupon_remain_hours, new Object[]{Integer.valueOf(component2), Integer.valueOf(component3), Integer.valueOf(component4)}));
                    this.cell.getDesignConfig().getExpirationDateColor().setValue(Integer.valueOf(this.cell.getDesignConfig().getExpirationShortDateColor()));
                }
            } else {
                // Completed is matched by equality with its single instance.
                if (Intrinsics.areEqual(countdownState, CountdownState.Completed.INSTANCE)) {
                    YLCouponViewModel._access$useCoupon(this.viewModel, this.cell);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
