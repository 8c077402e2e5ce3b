/*
 * Coroutine body that redraws the whole YLCouponFragment list by calling notifyDataSetChanged on
 * the fragment's adapter. It has no suspension points, so one invokeSuspend call completes it. The
 * fragment's adapter must already be set when it runs.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment$onCreate$1$1$1", f = "YLCouponFragment.kt", l = {}, m = "invokeSuspend")
public final class YLCouponFragmentRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YLCouponFragment fragment;

    public YLCouponFragmentRefreshCoroutine(YLCouponFragment fragment, Continuation<? super YLCouponFragmentRefreshCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Unlike the used-coupon coroutine, this drops the scope argument, because the body never
        // reads it.
        return (Continuation<Unit>) (Continuation) new YLCouponFragmentRefreshCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((YLCouponFragmentRefreshCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result, before the adapter is
        // touched.
        ResultKt.throwOnFailure(result);
        this.fragment.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
