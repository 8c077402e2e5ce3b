/*
 * Describes the send side of a channel: offering, suspending send, closing, and observing the
 * close.
 */
package app.coroutines.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SendChannelOps<E> {

    Object offerValue(E element);

    void invokeOnClose(LoadDataCoroutine handler);

    boolean isClosedForSend();

    /**
     * Returns whether this call closed the channel. An optional cause marks the close as failed.
     */
    boolean close(Throwable cause);

    Object sendSuspend(E element, Continuation<? super Unit> continuation);
}
