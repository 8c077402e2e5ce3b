package app.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import fragments.HostActivity;

import li.yapp.sdk.core.presentation.extension.ActivityProgressDialogExtKt;

/**
 * Stateless shared observer that hides the progress dialog when its owner is destroyed.
 */
public final class ProgressDialogDismisser implements DefaultLifecycleObserver {
    public static final ProgressDialogDismisser INSTANCE = new ProgressDialogDismisser();

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner owner) {
        HostActivity activity;
        if (owner instanceof HostActivity) {
            activity = (HostActivity) owner;
        } else {
            // Owners that are not a HostActivity are ignored.
            activity = null;
        }
        if (activity != null) {
            ActivityProgressDialogExtKt.hideProgressDialog(activity);
        }
    }
}
