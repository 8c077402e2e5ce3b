/*
 * Holds a context, a mutable index and two parallel arrays, values and waiters, both sized to the
 * given capacity.
 */
package app.scheduling;

import dispatch.b2_2;

public final class SlotBuffer {
    public final jl.f_2 context;
    public int index;
    public final Object[] values;
    public final b2_2<Object>[] waiters;

    public SlotBuffer(jl.f_2 context, int capacity) {
        this.context = context;
        this.values = new Object[capacity];
        this.waiters = new b2_2[capacity];
    }
}
