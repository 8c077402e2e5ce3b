// Stand-in for ML Kit's once-per-process start-up (a shadow listed in robolectric.properties).
package li.yapp.camera;

import android.content.Context;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * Host part for ML Kit's start-up (MlKitContext.zza of com.google.mlkit:common 18.11.0, which its start-up provider
 * MlKitInitProvider calls once per process): the host starts the app's process again in one JVM (each test, and
 * each launch in a test, creates the manifest's providers anew), so each start makes ML Kit's context anew for the
 * new Application instead of refusing because one of an earlier start is left.
 */
@Implements(className = "com.google.mlkit.common.sdkinternal.MlKitContext", isInAndroidSdk = false)
public class ShadowMlKitContext {

    @Implementation
    public static MlKitContext zza(Context context) throws ReflectiveOperationException {
        Field instance = MlKitContext.class.getDeclaredField("zzb");
        instance.setAccessible(true);
        instance.set(null, null);
        return MlKitContext.zzb(context, TaskExecutors.MAIN_THREAD);
    }
}
