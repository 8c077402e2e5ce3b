/*
 * Provides onFailure; DispatchRunnable with type code 0 calls it on its target.
 */
package app.camerax;

public final class CaptureFailureHandler implements androidx.camera.core.d_2.a_2 {
    public final void onFailure() {
        throw null;
    }
}
