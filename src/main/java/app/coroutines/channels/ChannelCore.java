/*
 * Combines a coroutine scope with the send operations, and exposes the concrete subscriber behind
 * it.
 */
package app.coroutines.channels;

import kotlinx.coroutines.CoroutineScope;

public interface ChannelCore<E> extends CoroutineScope, SendChannelOps<E> {
    ChannelSubscriber asImpl();
}
