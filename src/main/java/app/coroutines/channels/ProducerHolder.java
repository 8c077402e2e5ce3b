/*
 * Adapts a cancellable receive continuation to the Waiter interface and forwards the segment and
 * slot index when cancellation is registered.
 */
package app.coroutines.channels;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class ProducerHolder<T> implements Waiter {

    public final CancellableContinuationImpl<ReceiveResult<? extends T>> continuation;

    public ProducerHolder(CancellableContinuationImpl<? super ReceiveResult<? extends T>> continuation) {
        // The wildcard type is narrowed by an unchecked cast. Nothing is checked at runtime, so
        // the stored value is the same object that was passed in.
        this.continuation = (CancellableContinuationImpl<ReceiveResult<? extends T>>) (CancellableContinuationImpl) continuation;
    }

    @Override // kotlinx.coroutines.Waiter
    public final void invokeOnCancellation(Segment<?> segment, int index) {
        CancellableContinuationImpl<ReceiveResult<? extends T>> continuation = this.continuation;
        // The continuation then knows which segment slot to clear if it is cancelled while it is
        // waiting.
        continuation.invokeOnCancellation(segment, index);
    }
}
