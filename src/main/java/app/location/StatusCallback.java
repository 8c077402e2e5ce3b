package app.location;

import com.google.android.gms.common.api.Status;

import app.internal.StatusCallbackBinder;

/**
 * Binder stub whose status results are ignored.
 */
public final class StatusCallback extends StatusCallbackBinder.Stub {
    /**
     * Empty on purpose: the status result is received and dropped.
     */
    @Override
    public final void onResult(Status status) {
    }
}
