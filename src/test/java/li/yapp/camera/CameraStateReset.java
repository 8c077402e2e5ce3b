package li.yapp.camera;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * As ProcessStateReset does for the app's singletons: before each test's Application is created, ML Kit's
 * process-wide context of the last test (which its start-up provider would refuse to make again) and the camera
 * stand-in's bound use cases are cleared, as a new process would have them.
 */
public final class CameraStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field context = Class.forName("com.google.mlkit.common.sdkinternal.MlKitContext").getDeclaredField("zzb");
            context.setAccessible(true);
            context.set(null, null);
            ShadowProcessCameraProvider.reset();
        } catch (ReflectiveOperationException | LinkageError e) {
            // ML Kit is not in this class loader: nothing to clear.
        }
    }
}
