/*
 * Builds a fake CameraX frame whose luminance plane holds a QR code drawn on a flat grey
 * background, so camera analyzers in tests can scan a known code. withQrCode builds the luma bytes
 * and the private constructor wraps them in a FrameImage. getImage hands that image out, with one
 * Y plane and two neutral chroma planes. The proxy itself reports a fixed full-frame crop, no
 * rotation and a zero timestamp. It records close() so a test can check that the analyzer released
 * the frame.
 */
package li.yapp.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A camera frame as CameraX hands it to an analyzer (YUV_420_888, upright): what the camera stand-in
 * (ShadowProcessCameraProvider) shows. Its picture is made by the test: a grey scene with a QR code at a place.
 */
public final class CameraFrame implements ImageProxy {
    private final FrameImage image;
    private boolean closed;

    private CameraFrame(int width, int height, byte[] luma) {
        this.image = new FrameImage(width, height, luma);
    }

    /** A frame of the given size showing the QR code of the text, drawn into the box. */
    public static CameraFrame withQrCode(String text, int width, int height, Rect box) throws WriterException {
        // One byte per pixel in row-major order, all set to 200, so the unmarked scene is mid grey
        // and differs from both the code's 0 and 255 modules.
        byte[] luma = new byte[width * height];
        Arrays.fill(luma, (byte) 200);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, box.width(), box.height());
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Row y of the code lands at frame row box.top + y, shifted by box.left. For
                // example, with width 640 and a box at (100, 50), code pixel (3, 2) goes to index
                // (50 + 2) * 640 + 100 + 3 = 33383. The matrix must fit inside the frame from that
                // corner.
                luma[(box.top + y) * width + box.left + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return new CameraFrame(width, height, luma);
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Only sets the flag that isClosed reads; the image and its planes stay usable afterwards.
     */
    @Override public void close() { closed = true; }
    @Override public Rect getCropRect() { return new Rect(0, 0, image.width, image.height); }
    @Override public void setCropRect(Rect rect) { }
    @Override public int getFormat() { return ImageFormat.YUV_420_888; }
    @Override public int getHeight() { return image.height; }
    @Override public int getWidth() { return image.width; }
    /**
     * Pixel data is reached only through getImage(); this proxy offers no planes of its own.
     */
    @Override public PlaneProxy[] getPlanes() { throw new UnsupportedOperationException(); }
    @Override public Image getImage() { return image; }
    @Override public ImageInfo getImageInfo() {
        return new ImageInfo() {
            @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
            @Override public long getTimestamp() { return 0; }
            @Override public int getRotationDegrees() { return 0; }
            @Override public void populateExifData(ExifData.Builder exifBuilder) { }
        };
    }

    /** The frame's media image: a full-resolution luminance plane and two half-resolution neutral chroma planes. */
    private static final class FrameImage extends Image {
        final int width;
        final int height;
        private final Plane[] planes;

        FrameImage(int width, int height, byte[] luma) {
            this.width = width;
            this.height = height;
            // Chroma is subsampled 2×2 as YUV_420_888 expects, so odd widths or heights round
            // down. The value 128 means no colour, so a decoder sees only the grey and
            // black-and-white luma.
            byte[] chroma = new byte[(width / 2) * (height / 2)];
            Arrays.fill(chroma, (byte) 128);
            // The V plane gets a clone so the two chroma planes never share one array. Each plane
            // is tightly packed, with a pixel stride of 1 and a row stride equal to its width.
            planes = new Plane[] {plane(luma, width, 1), plane(chroma, width / 2, 1), plane(chroma.clone(), width / 2, 1)};
        }

        private static Plane plane(byte[] data, int rowStride, int pixelStride) {
            return new Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return pixelStride; }
                // A new buffer wraps the same array on each call, so every reader starts at
                // position 0.
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
            };
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }
}
