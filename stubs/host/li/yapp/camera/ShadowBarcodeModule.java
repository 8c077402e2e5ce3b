// Stand-in for ML Kit's native barcode decoder: ZXing decodes (a shadow listed in robolectric.properties).
package li.yapp.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's barcode module (com.google.mlkit.vision.barcode.internal.zzo of
 * play-services-mlkit-barcode-scanning 18.3.1): the part that loads the bundled module
 * (com.google.mlkit.dynamite.barcode) and hands it each image. That module decodes with a native library built for
 * Android (BarhopperV3), which does not load on the host JVM; here ZXing decodes the image's luminance plane instead.
 * Everything above it (BarcodeScanning, the scanner's task, the app's analyzer) is ML Kit's and the app's own.
 */
@Implements(className = "com.google.mlkit.vision.barcode.internal.zzo", isInAndroidSdk = false)
public class ShadowBarcodeModule {
    @RealObject
    private Object realObject;

    /** Loads the module: the decoder here needs nothing loaded. */
    @Implementation
    public boolean zzc() {
        return true;
    }

    /** Releases the module. */
    @Implementation
    public void zzb() {
    }

    /** The codes in the image that the scanner's options ask for. */
    @Implementation
    public List<Barcode> zza(InputImage image) throws ReflectiveOperationException {
        List<Barcode> codes = new ArrayList<>();
        Image media = image.getMediaImage();
        // Only a media image is decoded here. A bitmap or byte-array InputImage gives no codes,
        // whereas ML Kit decodes those too.
        if (media == null) {
            return codes;
        }
        Image.Plane luma = media.getPlanes()[0];
        ByteBuffer buffer = luma.getBuffer().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        // The plane is read as stored and the image's rotation is not applied, unlike ML Kit.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, luma.getRowStride(), media.getHeight(),
                0, 0, media.getWidth(), media.getHeight(), false);
        Result result;
        try {
            // ZXing's MultiFormatReader returns at most one code, whereas ML Kit can find several
            // in one image.
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return codes;
        }
        int format = format(result.getBarcodeFormat());
        int wanted = options().zza();
        if (wanted == Barcode.FORMAT_ALL_FORMATS || wanted == 0 || (wanted & format) != 0) {
            codes.add(new Barcode(new Code(result, format), image.getCoordinatesMatrix()));
        }
        return codes;
    }

    private BarcodeScannerOptions options() throws ReflectiveOperationException {
        for (Field field : realObject.getClass().getDeclaredFields()) {
            if (field.getType() == BarcodeScannerOptions.class) {
                field.setAccessible(true);
                return (BarcodeScannerOptions) field.get(realObject);
            }
        }
        throw new IllegalStateException("no scanner options");
    }

    /** ML Kit's format bit for ZXing's format (Barcode.FORMAT_*). */
    private static int format(BarcodeFormat format) {
        switch (format) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    /** One decoded code as ML Kit's Barcode reads it: value, format, corners and their bounding box. */
    private static final class Code implements BarcodeSource {
        private final Result result;
        private final int format;

        Code(Result result, int format) {
            this.result = result;
            this.format = format;
        }

        @Override public int getFormat() { return format; }
        @Override public int getValueType() {
            String text = result.getText();
            return text.startsWith("http://") || text.startsWith("https://") ? Barcode.TYPE_URL : Barcode.TYPE_TEXT;
        }
        @Override public Rect getBoundingBox() {
            Rect box = null;
            for (Point p : getCornerPoints()) {
                if (box == null) box = new Rect(p.x, p.y, p.x, p.y); else box.union(p.x, p.y);
            }
            return box;
        }
        @Override public Point[] getCornerPoints() {
            ResultPoint[] points = result.getResultPoints();
            Point[] corners = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
            return corners;
        }
        @Override public String getDisplayValue() { return result.getText(); }
        @Override public String getRawValue() { return result.getText(); }
        @Override public byte[] getRawBytes() { return result.getRawBytes(); }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
    }
}
