/*
 * Flushes a connection session's queued requests: it sets the session state to 3, sends each
 * active request to the session's remote service, and only logs inactive ones.
 */
package app.device;

import android.os.Bundle;
import android.os.RemoteException;

import app.analytics.DebugLogger;
import app.analytics.ErrorLogger;
import app.remote.RemoteService;

import java.util.ArrayList;

public final class SessionNotifier implements Runnable {
    public final ConnectionSession mSession;

    public SessionNotifier(ConnectionSession session) {
        mSession = session;
    }

    @Override
    public void run() {
        mSession.state = 3;
        DebugLogger.log(5);
        if (mSession.pendingRequests == null) {
            return;
        }
        for (PendingRequest pendingRequest : mSession.pendingRequests) {
            if (pendingRequest.active) {
                try {
                    mSession.remoteService.dispatch(pendingRequest.getRequestCode(), pendingRequest.extras, "app", pendingRequest.name);
                    DebugLogger.log(2);
                    continue;
                } catch (RemoteException e) {
                    // A failed dispatch is logged and skipped, so the remaining requests are still
                    // sent.
                    ErrorLogger.logError(e, mSession.context);
                    continue;
                }
            }
            DebugLogger.log(2);
        }
        // Nulled after the loop, so a later run returns early instead of resending.
        mSession.pendingRequests = null;
    }
}
