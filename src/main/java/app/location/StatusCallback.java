/*
 * Status callback stub whose onResult ignores the Status it receives.
 */
package app.location;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.IStatusCallback;

public final class StatusCallback extends IStatusCallback.Stub {
    @Override
    public final void onResult(Status status) {
    }
}
