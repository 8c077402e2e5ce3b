package li.yapp.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric gives each test a new Application in the same JVM; before it is created, the app's process-wide
 * singletons of the last test are cleared, so each test starts as a new process would (see AppHost).
 */
public final class ProcessStateReset implements TestEnvironmentLifecyclePlugin {
    /**
     * Runs before each test's Application is created. Any exception other than the two caught
     * stops that test's setup.
     */
    @Override
    public void onSetupApplicationState() {
        try {
            AppHost.resetProcessState();
        } catch (ReflectiveOperationException | LinkageError e) {
            // Not in this class loader's app: nothing to clear.
        }
    }
}
