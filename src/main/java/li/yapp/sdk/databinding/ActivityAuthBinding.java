/*
 * View-binding holder for activity_auth, a FrameLayout root with login and mask frames and a
 * GLSurfaceView named multimedia. bind looks up each required child in turn and throws on the
 * first one missing. inflate adds the inflated view to the parent only when asked, then binds it.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import li.yapp.sdk.R;

public final class ActivityAuthBinding {
    public final FrameLayout login;
    public final FrameLayout loginContainer;
    public final FrameLayout mask;
    public final GLSurfaceView multimedia;
    public final FrameLayout rootLayout;

    public ActivityAuthBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, GLSurfaceView gLSurfaceView) {
        this.rootLayout = frameLayout;
        this.login = frameLayout2;
        this.loginContainer = frameLayout3;
        this.mask = frameLayout4;
        this.multimedia = gLSurfaceView;
    }

    public static ActivityAuthBinding bind(View view) {
        // id is reassigned before each lookup, so the exception at the end names whichever view
        // was missing first; for example, a layout without mask reports the mask id.
        int id = R.id.login;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // The root view is passed both as rootLayout and as loginContainer, so those two
            // fields refer to the same FrameLayout.
            FrameLayout frameLayout2 = (FrameLayout) view;
            id = R.id.mask;
            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout3 != null) {
                id = R.id.multimedia;
                GLSurfaceView gLSurfaceView = (GLSurfaceView) ViewBindings.findChildViewById(view, id);
                if (gLSurfaceView != null) {
                    // Arguments follow the constructor order: root, login, loginContainer (the
                    // root again), mask, multimedia.
                    return new ActivityAuthBinding(frameLayout2, frameLayout, frameLayout2, frameLayout3, gLSurfaceView);
                }
            }
        }
        // Reached when any of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityAuthBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityAuthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup, since addView is then called on it.
        View inflate = layoutInflater.inflate(R.layout.activity_auth, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
