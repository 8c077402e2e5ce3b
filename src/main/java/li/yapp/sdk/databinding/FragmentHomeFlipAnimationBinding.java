/*
 * Binds the fragment_home_flip_animation layout to a JazzyViewPager and an ImageView under a
 * FrameLayout root. inflate creates the tree and hands it to bind, which checks each required
 * child in turn and throws a NullPointerException naming the first one it cannot find. Because the
 * constructor is private, every instance has passed those checks.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of the flipping home: the pager and the info image.
 */
public final class FragmentHomeFlipAnimationBinding implements ViewBinding {
    /**
     * Returned by getRoot; private so callers reach it only through that method.
     */
    private final android.widget.FrameLayout rootView;
    /**
     * Public final references, fixed for the life of the binding.
     */
    public final com.jfeinstein.jazzyviewpager.JazzyViewPager viewPager;
    public final android.widget.ImageView infoImageView;

    private FragmentHomeFlipAnimationBinding(android.widget.FrameLayout rootView, com.jfeinstein.jazzyviewpager.JazzyViewPager viewPager, android.widget.ImageView infoImageView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.infoImageView = infoImageView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeFlipAnimationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeFlipAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root, not parent, is returned; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_flip_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeFlipAnimationBinding bind(View view) {
        // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        int id;
        // view_pager is checked first, so if both ids are absent the message names view_pager.
        id = R.id.view_pager;
        com.jfeinstein.jazzyviewpager.JazzyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.info_image_view;
        android.widget.ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
        if (infoImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when both lookups succeed.
        return new FragmentHomeFlipAnimationBinding(rootView, viewPager, infoImageView);
    }
}
