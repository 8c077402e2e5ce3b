/*
 * Injects dependencies into the geofence broadcast receiver on its first onReceive, taking them
 * from the application-wide Hilt component. A volatile flag and a lock form double-checked
 * locking, so repeated or concurrent broadcasts inject only once. Fields supplied to the subclass
 * are set only after this onReceive has run.
 */
package li.yapp.sdk.core.receiver;

import dagger.hilt.android.internal.Contexts;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_YLGeoFenceBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public void inject(Context context) {
        if (this.injected) {
            return;
        }
        synchronized (this.lock) {
            if (this.injected) {
                return;
            }
            // Going through the application context lets Contexts.getApplication find the
            // Application even when the receiver is handed a wrapped context.
            Application application = Contexts.getApplication(context.getApplicationContext());
            boolean isComponentManager = application instanceof GeneratedComponentManager;
            Object[] formatArgs = {application.getClass()};
            // Fails fast, naming the Application's class, when it is not a Hilt component holder;
            // injected stays false, so a later broadcast tries again.
            if (!isComponentManager) {
                throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s", formatArgs));
            }
            ((YLGeoFenceBroadcastReceiver_GeneratedInjector) ((GeneratedComponentManager) application).generatedComponent()).injectYLGeoFenceBroadcastReceiver((YLGeoFenceBroadcastReceiver) this);
            // Set only after injection succeeds and while holding the lock, so the unlocked read
            // above never sees true before the fields are assigned.
            this.injected = true;
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
