// Stand-in for the device's camera behind Camera2 (a shadow listed in robolectric.properties).
package li.yapp.camera;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device's camera behind Camera2 (the photo frame's path): {@link #addBackCamera} gives the
 * device a back camera (no auto-focus, no flash, JPEG stills); a still capture aimed at an ImageReader puts the
 * picture given to {@link #setPicture} into that reader as the camera's JPEG, and the reader tells its listener,
 * as the camera service would. Robolectric's own Camera2 shadows do the rest (opening, sessions, requests).
 */
@Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
public class ShadowCamera2 extends ShadowCameraCaptureSessionImpl {
    private static byte[] picture;

    /** The picture the camera takes next (JPEG bytes). */
    public static void setPicture(byte[] jpeg) {
        picture = jpeg;
    }

    /** A back camera with JPEG stills of 1280x960 and previews of 640x480 (no auto-focus, no flash). */
    public static void addBackCamera(CameraManager manager) {
        int blob = 0x21;
        int implementationDefined = 0x22;
        StreamConfiguration[] outputs = {
                new StreamConfiguration(blob, 1280, 960, false),
                new StreamConfiguration(implementationDefined, 640, 480, false),
        };
        StreamConfigurationDuration[] durations = {
                new StreamConfigurationDuration(blob, 1280, 960, 33_333_333L),
                new StreamConfigurationDuration(implementationDefined, 640, 480, 33_333_333L),
        };
        StreamConfigurationDuration[] none = new StreamConfigurationDuration[0];
        StreamConfigurationMap map = new StreamConfigurationMap(outputs, durations, none,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, false);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map);
        shadowOf(manager).addCamera("0", characteristics);
    }

    @RealObject
    private CameraCaptureSessionImpl session;

    /** A still capture: the picture goes to each ImageReader the request aims at. */
    @Implementation
    @Override
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
        // The callback and handler are ignored, so no capture-started or capture-completed calls
        // come, unlike a real Camera2 session.
        for (Surface target : request.getTargets()) {
            ImageReader reader = Readers.of(target);
            if (reader != null && picture != null) {
                Readers.deliver(reader, picture);
            }
        }
        // This always returns 1, whereas Camera2 returns a new sequence id for each capture.
        return 1;
    }

    /** Nothing in flight to drop: the stand-in finishes each capture at once. */
    @Implementation
    protected void abortCaptures() {
    }

    /** The app's ImageReaders (Robolectric's reader) and the JPEG each is to hand out next. */
    @Implements(value = ImageReader.class, isInAndroidSdk = false)
    public static class Readers extends ShadowImageReader {
        private static final Map<Surface, WeakReference<ImageReader>> bySurface = new WeakHashMap<>();
        private static final Map<ImageReader, byte[]> pending = new WeakHashMap<>();

        @RealObject
        private ImageReader reader;

        static ImageReader of(Surface surface) {
            synchronized (bySurface) {
                WeakReference<ImageReader> ref = bySurface.get(surface);
                return ref == null ? null : ref.get();
            }
        }

        static void deliver(ImageReader reader, byte[] jpeg) {
            synchronized (pending) {
                pending.put(reader, jpeg);
            }
            try {
                Method post = ImageReader.class.getDeclaredMethod("postEventFromNative", Object.class);
                post.setAccessible(true);
                post.invoke(null, new WeakReference<>(reader));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Implementation
        @Override
        protected Surface nativeGetSurface() {
            Surface surface = super.nativeGetSurface();
            synchronized (bySurface) {
                bySurface.put(surface, new WeakReference<>(reader));
            }
            return surface;
        }

        @Implementation
        protected Image acquireLatestImage() {
            byte[] jpeg;
            synchronized (pending) {
                jpeg = pending.remove(reader);
            }
            return jpeg == null ? Reflector.reflector(Direct.class, reader).acquireLatestImage()
                    : new JpegImage(jpeg, reader.getWidth(), reader.getHeight());
        }

        /** The reader's own acquireLatestImage, for images that did not come from the stand-in's camera. */
        @ForType(ImageReader.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            Image acquireLatestImage();
        }
    }

    /** A JPEG still as the camera hands it: one plane holding the compressed picture. */
    private static final class JpegImage extends Image {
        private final byte[] jpeg;
        private final int width;
        private final int height;

        JpegImage(byte[] jpeg, int width, int height) {
            this.jpeg = jpeg;
            this.width = width;
            this.height = height;
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        /**
         * The timestamp is always 0, unlike a camera image, which carries its capture time.
         */
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { }
        @Override public Plane[] getPlanes() {
            return new Plane[] {new Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(jpeg); }
            }};
        }
    }
}
