/*
 * Inflates or wraps the fragment_home_vertical layout and holds its root frame and the view
 * animator inside it. Both inflate overloads funnel into bind, which finds the animator by id and
 * throws if it is absent, so every instance holds a non-null animator.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of the fading home: the animator holding one page per entry.
 */
public final class FragmentHomeVerticalBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ViewAnimator viewAnimator;

    private FragmentHomeVerticalBinding(android.widget.FrameLayout rootView, android.widget.ViewAnimator viewAnimator) {
        this.rootView = rootView;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeVerticalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and then added by hand, so parent still supplies
     * the root's layout params; attachToParent true needs a non-null parent.
     */
    public static FragmentHomeVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeVerticalBinding bind(View view) {
        // The cast throws ClassCastException when the given view is not a FrameLayout, before the
        // animator is searched for.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        int id;
        id = R.id.view_animator;
        android.widget.ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
        if (viewAnimator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentHomeVerticalBinding(rootView, viewAnimator);
    }
}
