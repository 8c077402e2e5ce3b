/*
 * Lifecycle observer that hides an activity's progress dialog when its owner is destroyed.
 */
package app.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.core.presentation.extension.ActivityProgressDialogExtKt;

public final class ProgressDialogDismisser implements DefaultLifecycleObserver {
    /**
     * The observer holds no state, so one shared instance can be added to any number of
     * lifecycles.
     */
    public static final ProgressDialogDismisser INSTANCE = new ProgressDialogDismisser();

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner owner) {
        FragmentActivity activity;
        if (owner instanceof FragmentActivity) {
            activity = (FragmentActivity) owner;
        } else {
            // Owners that are not a FragmentActivity are ignored.
            activity = null;
        }
        if (activity != null) {
            ActivityProgressDialogExtKt.hideProgressDialog(activity);
        }
    }
}
