/*
 * Holds one coroutine Waiter so it can be passed around as a single value, and labels it
 * WaiterEB(...) when printed.
 */
package app.coroutines.channels;

import kotlinx.coroutines.Waiter;

public final class BufferedWaiter {
    public final Waiter waiter;

    public BufferedWaiter(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
