/*
 * Handles an activity result by looking up a callback class registered on the launcher under a
 * name, creating it reflectively and passing it the activity and the result. The mapping for that
 * name is then removed from the launcher, so each registration serves one result.
 */
package ui.popup;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import li.yapp.sdk.core.presentation.util.AnywhereActivityResultCallback;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final AnywhereActivityResultLauncher launcher;
    public final String callbackClassName;
    public final Activity activity;

    public ActivityResultHandler(AnywhereActivityResultLauncher launcher, String callbackClassName, Activity activity) {
        this.launcher = launcher;
        this.callbackClassName = callbackClassName;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            ActivityResult activityResult = (ActivityResult) obj;
            AnywhereActivityResultLauncher launcher = this.launcher;
            Intrinsics.checkNotNullParameter(launcher, "this$0");
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "$activity");
            HashMap hashMap = launcher.getCallbackClasses();
            String callbackClassName = this.callbackClassName;
            // An unregistered name skips the callback but still reaches the removal below. A
            // registered class needs a declared no-argument constructor and must implement
            // AnywhereActivityResultCallback, or reflection or the cast throws.
            Class callbackClass = (Class) hashMap.get(callbackClassName);
            if (callbackClass != null) {
                Constructor constructor = callbackClass.getDeclaredConstructor();
                if (constructor != null) {
                    AnywhereActivityResultCallback callback = (AnywhereActivityResultCallback) constructor.newInstance();
                    if (callback != null) {
                        Intrinsics.checkNotNull(activityResult);
                        callback.onActivityResult(activity, activityResult);
                    }
                }
            }
            // Reached only when nothing above threw; any exception, checked reflection ones
            // included, goes to the catch below.
            launcher.getCallbackClasses().remove(callbackClassName);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable leaves unchanged; the return type only
        // lets callers write throw before the call.
        throw (T) thrown;
    }
}
