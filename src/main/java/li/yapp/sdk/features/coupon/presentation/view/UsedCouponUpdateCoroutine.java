/*
 * Coroutine body that marks a coupon as used in the YLCouponFragment list after a
 * YLCouponUsedEvent. It scans every cell in the fragment's adapter, updates the observable fields
 * of each cell whose coupon id matches the event's coupon, and then redraws the list. The body has
 * no suspension points, so one invokeSuspend call completes it.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import android.view.View;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.Unit;

import li.yapp.sdk.event.YLCouponUsedEvent;
import li.yapp.sdk.features.coupon.domain.YLCouponCell;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment$onCreate$2$1$1", f = "YLCouponFragment.kt", l = {}, m = "invokeSuspend")
public final class UsedCouponUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final YLCouponFragment fragment;
    public final YLCouponUsedEvent event;

    public UsedCouponUpdateCoroutine(YLCouponFragment fragment, YLCouponUsedEvent event, Continuation<? super UsedCouponUpdateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance carrying the same fragment and event plus the given
        // scope. invoke goes through create and then runs invokeSuspend.
        UsedCouponUpdateCoroutine coroutine = new UsedCouponUpdateCoroutine(this.fragment, this.event, (Continuation) completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UsedCouponUpdateCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before any cell is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The loop does not stop at a match, so every cell sharing the event's coupon id is
        // updated.
        for (YLCouponCell cell : this.fragment.adapter.getCells()) {
            if (Intrinsics.areEqual(cell.getCoupon().getId(), this.event.getCoupon().getId())) {
                // The used date is the event coupon's millisecond timestamp, formatted with the
                // pattern from the string resource and the default locale.
                cell.getUsedDate().setValue(new SimpleDateFormat(this.fragment.getString(li.yapp.sdk.R.string.coupon_used_date_format)).format(new Date(this.event.getCoupon().getLastUsedDate())));
                cell.getUsedVisibility().setValue(new Integer(View.VISIBLE));
                cell.getUsedLabelText().setValue(cell.getUsedText());
                cell.getMaskVisibility().setValue(new Integer(View.VISIBLE));
                // The mask switches to the design's used-coupon color, so used coupons are visibly
                // masked.
                cell.getDesignConfig().getMaskColor().setValue(new Integer(cell.getDesignConfig().getMaskUsedColor()));
            }
        }
        // Redraws every row, including unmatched ones, because the loop does not record which
        // positions changed.
        this.fragment.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
