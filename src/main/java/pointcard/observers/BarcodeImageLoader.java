/*
 * Encodes the barcode's pin code into a bitmap sized to the image view's measured width and
 * height, and shows that bitmap in the view. When the barcode, its type or its format is null, or
 * when encoding throws, the view's image is cleared instead. invoke always returns Unit; the local
 * obj only records whether the image was already set or cleared.
 */
package pointcard.observers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import com.newrelic.agent.android.NewRelic;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.domain.value.CodeType;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;

/**
  This is a utility class for loading barcode images into an image view.
 */
public final class BarcodeImageLoader extends Lambda implements Function1 {
    public final ImageView imageView;

    public BarcodeImageLoader(ImageView imageView) {
        super(1);
        this.imageView = imageView;
    }

    @Override
    public final Object invoke(Object o1) {
        PointCardLayout.Barcode barcode = (PointCardLayout.Barcode) o1;
        ImageView imageView = this.imageView;
        Object obj = null;
        if (barcode != null) {
            CodeType type = barcode.getType();
            if (type != null) {
                BarcodeFormat format = type.getFormat();
                if (format != null) {
                    try {
                        // Uses the measured size, so the bitmap's dimensions match the view's last
                        // measure pass.
                        Bitmap bitmap = new BarcodeEncoder().encodeBitmap(barcode.getPinCode(), format, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                        imageView.setImageBitmap(bitmap);
                        obj = bitmap;
                    } catch (Exception exception) {
                        String tag = YLPointCardContentFragment.TAG;
                        Pair[] pairs = new Pair[2];
                        pairs[0] = new Pair("errorNo", "202311-254");
                        Pair[] data = new Pair[2];
                        data[0] = new Pair("pinCode", barcode.getPinCode());
                        data[1] = new Pair("format", format);
                        pairs[1] = new Pair("data", MapsKt.mapOf(data));
                        NewRelic.recordHandledException(exception, MapsKt.mapOf(pairs));
                        imageView.setImageDrawable(null);
                        obj = Unit.INSTANCE;
                    }
                }
            }
        }
        // obj is still null only when one of the null checks failed, so the image is cleared here.
        if (obj == null) {
            imageView.setImageDrawable(null);
        }
        return Unit.INSTANCE;
    }
}
