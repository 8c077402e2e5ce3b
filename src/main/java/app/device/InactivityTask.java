/*
 * Timed task that, when inactivity fires, disconnects the analytics client if it is still
 * connected.
 */
package app.device;

import analytics.ThreadChecks;

public final class InactivityTask extends TimedTask
{
    public final AnalyticsClient service;

    public InactivityTask(AnalyticsClient service, AppContext appContext)
    {
    	super(appContext);
    	this.service=service;
    }

    @Override
    public final void onInactivity()
    {
        // Fails unless called on the thread ThreadChecks expects.
        ThreadChecks.verifyThread();
        // Already disconnected clients are left alone, so repeated inactivity callbacks do
        // nothing.
        if(!service.isConnected())
            return;
        service.log("Inactivity, disconnecting from device AnalyticsService");
        service.disconnect();
    }
}
