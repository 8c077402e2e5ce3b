/*
 * Keeps the suspended state of the fixed-delay ticker loop, meaning the channel, the last delay
 * and the resume label, so that Logger2.fixedDelayTicker can pick up where it stopped.
 */
package app.coroutines.channels;

import app.analytics.Logger2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.channels.TickerChannelsKt", f = "TickerChannels.kt", l = {106, 108, 109}, m = "fixedDelayTicker")
public final class FixedDelayTickerContinuation extends ContinuationImpl {
    public long lastDelay;
    public SendChannelOps channel;
    public Object result;
    public int label;

    public FixedDelayTickerContinuation(Continuation<? super FixedDelayTickerContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so the ticker continues
        // from the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return Logger2.fixedDelayTicker(0L, 0L, null, this);
    }
}
