/*
 * Checked exception that carries a camera error code in reason. The code is either copied from a
 * CameraAccessException or fixed at 10002 when building camera characteristics fails with an
 * AssertionError. Two static unmodifiable sets group the known codes: accessErrorCodes for the
 * first kind and characteristicsErrorCodes for the second.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraAccessFailure extends Exception {
    public static final Set<Integer> accessErrorCodes;
    public static final Set<Integer> characteristicsErrorCodes;
    public final int reason;

    static {
        accessErrorCodes = Collections.unmodifiableSet(new HashSet(Arrays.asList(new Integer[]{4, 5, 1, 2, 3})));
        characteristicsErrorCodes = Collections.unmodifiableSet(new HashSet(Arrays.asList(new Integer[]{10001, 10002})));
    }

    public CameraAccessFailure(CameraAccessException cameraAccessException) {
        // Message and cause are taken from the platform exception, but that exception itself is
        // not placed in the cause chain.
        super(cameraAccessException.getMessage(), cameraAccessException.getCause());
        this.reason = cameraAccessException.getReason();
    }

    public CameraAccessFailure(String str, AssertionError assertionError) {
        // The message joins name, code and text. For example, str "bad key" gives
        // "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): bad key", and the AssertionError becomes
        // the cause.
        super(String.format("%s (%d): %s", new Object[]{"CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, str}), assertionError);
        this.reason = 10002;
        if (accessErrorCodes.contains(10002)) {
            CameraAccessException cameraAccessException = new CameraAccessException(10002, str, assertionError);
        }
    }

    public static CameraAccessFailure from(CameraAccessException cameraAccessException) {
        return new CameraAccessFailure(cameraAccessException);
    }
}
