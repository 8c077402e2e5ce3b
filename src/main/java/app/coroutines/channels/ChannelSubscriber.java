/*
 * Runs a coroutine tied to a ChannelBuffer and closes that channel when the coroutine ends, either
 * normally or with a failure.
 */
package app.coroutines.channels;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ChannelSubscriber<E> extends ChannelCoroutineBase implements ChannelCore<E> {

    public ChannelSubscriber(CoroutineContext context, ChannelBuffer channel) {
        super(context, channel);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override // app.coroutines.channels.ChannelCore
    public final ChannelSubscriber asImpl() {
        return this;
    }

    @Override
    public final void onClosedCause(Throwable cause, boolean handled) {
        // close returns false when the channel was already closed; only in that case, and only if
        // the failure was not handled, is the cause reported to this context's exception handler.
        if (!channel.close(cause) && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, cause);
        }
    }

    @Override
    public final void onReceivedValue(Object obj) {
        Unit unit = (Unit) obj;
        // A normal finish carries Unit, so the value must be Unit. Closing with a null cause marks
        // the channel as closed without error.
        channel.close(null);
    }
}
