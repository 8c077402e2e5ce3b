/*
 * Binds one page of the flipping home pager. It checks that the inflated FrameLayout root contains
 * an image_view child and, if it does not, throws a NullPointerException carrying that id's
 * resource name. Inflating with or without a parent ends in the same bind call.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of one page of the flipping home: the entry image.
 */
public final class PagerHomeFlipAnimationBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ImageView imageView;

    private PagerHomeFlipAnimationBinding(android.widget.FrameLayout rootView, android.widget.ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static PagerHomeFlipAnimationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PagerHomeFlipAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pager_home_flip_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PagerHomeFlipAnimationBinding bind(View view) {
        // A root of any other view type fails here with ClassCastException before the child search
        // runs.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        int id;
        // There is a single required view, so id never changes. It is kept in a variable only to
        // build the error message.
        id = R.id.image_view;
        android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new PagerHomeFlipAnimationBinding(rootView, imageView);
    }
}
