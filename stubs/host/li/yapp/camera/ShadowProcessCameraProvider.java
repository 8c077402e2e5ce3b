// Stand-in for the device's camera behind CameraX (a shadow listed in robolectric.properties).
package li.yapp.camera;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the device's camera behind CameraX's ProcessCameraProvider (camera-lifecycle 1.5.3): the host has no
 * camera for CameraX to open, so binding use cases gives a back camera without a flash unit, and the frames that a
 * test or the start hands to {@link #show(ImageProxy)} go to the bound ImageAnalysis's analyzer on its executor,
 * as the camera's frames would.
 */
@Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
public class ShadowProcessCameraProvider {
    private static final List<UseCase> bound = new ArrayList<>();

    @Implementation
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        synchronized (bound) {
            bound.addAll(Arrays.asList(useCases));
        }
        return (Camera) standIn(Camera.class);
    }

    @Implementation
    public void unbindAll() {
        synchronized (bound) {
            bound.clear();
        }
    }

    @Resetter
    public static void reset() {
        synchronized (bound) {
            bound.clear();
        }
    }

    /** Whether an analysis use case with its analyzer is bound, i.e. a frame would be analysed. */
    public static boolean analyzing() {
        synchronized (bound) {
            return bound.stream().anyMatch(u -> u instanceof ImageAnalysis);
        }
    }

    /** Hands a camera frame to each bound analysis use case; false when none is bound. */
    public static boolean show(ImageProxy frame) throws ReflectiveOperationException {
        List<UseCase> useCases;
        synchronized (bound) {
            useCases = new ArrayList<>(bound);
        }
        boolean shown = false;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field(useCase, "mSubscribedAnalyzer");
                Executor executor = (Executor) field(useCase, "mSubscribedAnalyzerExecutor");
                if (analyzer != null && executor != null) {
                    executor.execute(() -> analyzer.analyze(frame));
                    shown = true;
                }
            }
        }
        return shown;
    }

    private static Object field(Object target, String name) throws ReflectiveOperationException {
        Field field = ImageAnalysis.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The camera, its control and its info: a back camera with no flash unit, its torch off. */
    private static Object standIn(Class<?> type) {
        MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getCameraControl": return standIn(CameraControl.class);
                case "getCameraInfo": return standIn(CameraInfo.class);
                case "hasFlashUnit": return false;
                case "getTorchState": return torch;
                // Completes at once, yet the torch state stays OFF.
                case "enableTorch": return Futures.immediateFuture(null);
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                case "toString": return "stand-in " + type.getSimpleName();
                default: throw new UnsupportedOperationException(method.getName());
            }
        });
    }

    /** CameraX's provider of the process, given at once: there is no camera service to start. */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion", isInAndroidSdk = false)
    public static class ShadowCompanion {
        @Implementation
        public ListenableFuture<ProcessCameraProvider> getInstance(Context context) throws ReflectiveOperationException {
            Field instance = ProcessCameraProvider.class.getDeclaredField("sAppInstance");
            instance.setAccessible(true);
            return Futures.immediateFuture((ProcessCameraProvider) instance.get(null));
        }
    }
}
