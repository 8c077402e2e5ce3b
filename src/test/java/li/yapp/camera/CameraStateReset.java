package li.yapp.camera;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * As ProcessStateReset does for the app's singletons: before each test's Application is created, the camera
 * stand-in's bound use cases of the last test are cleared, as a new process would have them.
 */
public final class CameraStateReset implements TestEnvironmentLifecyclePlugin {
    /**
     * Runs before every test's Application is created, so each test starts with no use cases
     * bound.
     */
    @Override
    public void onSetupApplicationState() {
        try {
            // Only this call can fail to link, so the catch surrounds it alone.
            ShadowProcessCameraProvider.reset();
        } catch (LinkageError e) {
            // CameraX is not in this class loader: nothing to clear.
        }
    }
}
