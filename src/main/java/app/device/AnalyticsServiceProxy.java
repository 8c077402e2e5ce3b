/*
 * Wraps a binder as a remote proxy for the analytics service interface descriptor.
 */
package app.device;

import android.os.IBinder;

public final class AnalyticsServiceProxy
    extends RemoteServiceProxy
{
    public AnalyticsServiceProxy(IBinder binder)
    {
    	super(binder, "com.google.android.gms.analytics.internal.IAnalyticsService");
    }
}
