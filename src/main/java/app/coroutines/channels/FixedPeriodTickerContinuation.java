/*
 * Keeps the suspended state of the fixed-period ticker loop, meaning the channel, the period, the
 * last delay and the resume label, so that Logger2.fixedPeriodTicker can pick up where it stopped.
 */
package app.coroutines.channels;

import app.analytics.Logger2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.channels.TickerChannelsKt", f = "TickerChannels.kt", l = {84, 88, 94, 96}, m = "fixedPeriodTicker")
public final class FixedPeriodTickerContinuation extends ContinuationImpl {
    public long lastDelay;
    // The tick period, saved across suspensions together with lastDelay.
    public long period;
    public SendChannelOps channel;
    public Object result;
    public int label;

    public FixedPeriodTickerContinuation(Continuation<? super FixedPeriodTickerContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so the ticker continues
        // from the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return Logger2.fixedPeriodTicker(0L, 0L, null, this);
    }
}
