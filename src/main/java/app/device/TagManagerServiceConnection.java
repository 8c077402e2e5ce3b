/*
 * Binds to a service in the app's own package and blocks the caller of connect until the binding
 * callback reports, using this object's monitor for both the wait and the notify. Two volatile
 * flags carry the state: connecting while a bind is outstanding, and connected once a binder
 * arrives. The callbacks update both flags under the same lock.
 */
package app.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.analytics.Logger2;
import app.connection.ServiceBinder;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class TagManagerServiceConnection implements ServiceConnection {
    public final Context context;
    public volatile boolean connected = false;
    public volatile boolean connecting = false;
    public TagManagerServiceApi service;
    public final ServiceBinder bindHelper;

    @VisibleForTesting
    public TagManagerServiceConnection(Context context, ServiceBinder bindHelper) {
        this.context = context;
        this.bindHelper = bindHelper;
    }

    public final boolean connect() {
        // Fast path without locking; the volatile read sees a connection that the callback thread
        // has set.
        if (connected) {
            return true;
        }
        synchronized (this) {
            if (connected) {
                return true;
            }
            if (!connecting) {
                Intent intent = new Intent("ignored");
                intent.setAction(null);
                intent.setClassName(context.getPackageName(), "com.google.android.gms.tagmanager.TagManagerService");
                // If binding cannot start, returns false at once and leaves connecting unset, so
                // the next call tries again.
                if (!bindHelper.bind(context, intent, this, 1)) {
                    return false;
                }
                connecting = true;
            }
            // Any wake-up or interruption clears connecting and ends the wait, and the result is
            // whatever connected holds at that point, which is false after an interrupt that came
            // before the service arrived.
            while (connecting) {
                try {
                    wait();
                    connecting = false;
                } catch (InterruptedException e) {
                    Logger2.log(5);
                    connecting = false;
                }
            }
            return connected;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this) {
            TagManagerServiceApi newServiceReference;
            if (service == null) {
                newServiceReference = null;
            } else {
                IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.tagmanager.internal.ITagManagerService");
                // A local interface is used directly; otherwise the binder is wrapped in a proxy.
                if (queryLocalInterface instanceof TagManagerServiceApi) {
                    newServiceReference = (TagManagerServiceApi)queryLocalInterface;
                } else {
                    newServiceReference = new TagManagerServiceProxy(service);
                }
            }
            this.service = newServiceReference;
            connected = true;
            connecting = false;
            // Wakes every thread blocked in connect.
            notifyAll();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Clears the reference and both flags without notifying, so a later connect starts a new
        // bind.
        synchronized (this) {
            service = null;
            connected = false;
            connecting = false;
        }
    }
}
