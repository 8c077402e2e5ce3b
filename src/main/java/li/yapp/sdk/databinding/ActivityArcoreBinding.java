/*
 * View-binding holder for the activity_arcore layout, a LinearLayout root containing a FrameLayout
 * with id content. bind checks for that child and throws if it is missing. inflate inflates
 * without attaching, adds the view itself when asked, then binds.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import li.yapp.sdk.R;

public final class ActivityArcoreBinding {
    public final FrameLayout content;
    public final LinearLayout rootLayout;

    public ActivityArcoreBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootLayout = linearLayout;
        this.content = frameLayout;
    }

    public static ActivityArcoreBinding bind(View view) {
        int id = R.id.content;
        // findChildViewById searches the root's descendants. A null result means the layout lacks
        // this id and falls through to the throw.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            return new ActivityArcoreBinding((LinearLayout) view, frameLayout);
        }
        // The message carries the resource name of the missing id, so the failing view can be
        // identified.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityArcoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityArcoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false keeps the inflated view itself as the bind target,
        // because attaching during inflate would return the parent instead. attachToParent true
        // needs a non-null viewGroup, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.activity_arcore, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
