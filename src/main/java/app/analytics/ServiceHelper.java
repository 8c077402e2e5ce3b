/*
 * A worker component holding two trackers and a y.c_2, all three built with this helper as their
 * argument. A holder created on the main looper is added lazily through ensureMainHandler.
 * onInitialize returns false.
 */
package app.analytics;

import android.os.Looper;

public final class ServiceHelper extends WorkerComponent {
    public final y.c_2 handler;
    public com.google.android.gms.internal.measurement.r0_2 mainHandlerHolder;
    public final SessionTracker taskA;
    public final EngagementTracker taskB;

    public ServiceHelper(MeasurementHost host) {
        super(host);
        this.taskA = new SessionTracker(this);
        this.taskB = new EngagementTracker(this);
        this.handler = new y.c_2(this);
    }

    public final void ensureMainHandler() {
        // checkState runs before the holder is touched. The holder is created once and reused on
        // later calls.
        checkState();
        if (this.mainHandlerHolder == null) {
            this.mainHandlerHolder = new com.google.android.gms.internal.measurement.r0_2(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
