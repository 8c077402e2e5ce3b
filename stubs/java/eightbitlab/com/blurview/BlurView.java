// Stand-in for com.github.Dimezis:BlurView (eightbitlab.com.blurview), which the registry does not
// serve: the view shows its children over an unblurred background; only the called members exist.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private final BlurViewFacade facade = new BlurViewFacade();

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurViewFacade setBlurEnabled(boolean enabled) {
        return facade.setBlurEnabled(enabled);
    }

    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        return facade.setBlurAutoUpdate(enabled);
    }

    /** Starts blurring what lies behind this view inside {@code rootView}. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        // rootView is ignored and nothing gets blurred, unlike the library, which starts drawing
        // the blurred background here.
        return facade;
    }
}
