// Stand-in for it.sephiroth.android.library:imagezoom (not served by the registries here): an
// ImageView that the user zooms by pinching, with the members the app calls.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTouch extends AppCompatImageView {
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                applyScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                onZoomAnimationCompleted(scale);
            }
        });
    }

    public float getMinScale() {
        return 1f;
    }

    public float getMaxScale() {
        return 4f;
    }

    public float getScale() {
        return scale;
    }

    /** Zooms to the given scale around the view centre; the duration is not animated here. */
    public void zoomTo(float newScale, float durationMs) {
        applyScale(newScale, getWidth() / 2f, getHeight() / 2f);
        onZoomAnimationCompleted(scale);
    }

    protected void onZoom(float scale) {
    }

    protected void onZoomAnimationCompleted(float scale) {
    }

    private void applyScale(float newScale, float focusX, float focusY) {
        newScale = Math.max(getMinScale() / 2f, Math.min(getMaxScale(), newScale));
        float factor = newScale / scale;
        scale = newScale;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(zoomMatrix);
        onZoom(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
