// Stand-in for JazzyViewPager (com.jfeinstein.jazzyviewpager, not served by Maven Central): a ViewPager
// that turns its pages with a transition effect. Only the members the app calls, in own code.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
    }

    private final HashMap<Integer, Object> objects = new HashMap<>();
    private TransitionEffect effect = TransitionEffect.Standard;
    private boolean fadeEnabled = false;
    private boolean pagingEnabled = true;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transform(page, position);
            }
        });
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setFadeEnabled(boolean enabled) {
        this.fadeEnabled = enabled;
    }

    public boolean getFadeEnabled() {
        return fadeEnabled;
    }

    /** When false, swipes no longer turn the pages. */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    /** Registers the page view shown at position, as the effects look pages up by position. */
    public void setObjectForPosition(Object obj, int position) {
        // In this stub the map is read only by findViewFromObject. The effects take their page
        // from the PageTransformer, so pages that are never registered still turn.
        objects.put(position, obj);
    }

    public View findViewFromObject(int position) {
        Object obj = objects.get(position);
        return obj instanceof View ? (View) obj : null;
    }

    private void transform(View page, float position) {
        if (position < -1f || position > 1f) {
            page.setAlpha(fadeEnabled ? 0f : 1f);
            return;
        }
        page.setAlpha(fadeEnabled ? 1f - Math.abs(position) : 1f);
        switch (effect) {
            case Tablet:
                page.setPivotX(position < 0 ? page.getWidth() : 0f);
                page.setPivotY(page.getHeight() * 0.5f);
                page.setRotationY(30f * position);
                break;
            case FlipVertical:
                page.setTranslationX(-position * page.getWidth());
                page.setRotationX(180f * position);
                page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
                break;
            case FlipHorizontal:
                page.setTranslationX(-position * page.getWidth());
                page.setRotationY(-180f * position);
                page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
                break;
            // In this stub, Standard, CubeIn, CubeOut, Stack, ZoomIn, ZoomOut, RotateUp,
            // RotateDown and Accordion all turn pages with no transform beyond the fade. The
            // library animates each of these effects.
            default:
                break;
        }
    }
}
