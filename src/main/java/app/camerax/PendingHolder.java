/*
 * Holds one b_2 field; DispatchingConsumer with type code 0 takes an instance as its target.
 */
package app.camerax;

import app.camerax.b_2;

public final class PendingHolder {
    public b_2 pending;
}
