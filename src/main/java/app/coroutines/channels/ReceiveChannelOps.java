/*
 * Describes the receive side of a channel: cancelling, non-suspending polling, suspending receive,
 * select support and iteration.
 */
package app.coroutines.channels;

import app.coroutines.support.ReceiveContinuation;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public interface ReceiveChannelOps<E> {
    void cancelInternal(CancellationException cancellationException);

    Object pollValue();

    /**
     * Suspends until an element arrives, then resumes the given continuation with it.
     */
    Object receiveSuspend(Continuation<? super E> continuation);

    Object selectClause(ReceiveContinuation continuation);

    ReceiveIterator<E> iterator();
}
