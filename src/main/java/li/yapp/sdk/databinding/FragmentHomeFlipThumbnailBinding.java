/*
 * Binds the fragment_home_flip_thumbnail layout to a ListView and an ImageView under a FrameLayout
 * root. inflate creates the tree and passes it to bind, which looks up each required child in
 * order and throws a NullPointerException naming the first id it cannot find. With a private
 * constructor, bind is the only way to get an instance, so both fields are always non-null.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of the thumbnail home: the list of thumbnail rows and the info image.
 */
public final class FragmentHomeFlipThumbnailBinding implements ViewBinding {
    /**
     * Returned by getRoot; private so callers reach it only through that method.
     */
    private final android.widget.FrameLayout rootView;
    /**
     * Public final references that never change after bind.
     */
    public final android.widget.ListView list;
    public final android.widget.ImageView infoImageView;

    private FragmentHomeFlipThumbnailBinding(android.widget.FrameLayout rootView, android.widget.ListView list, android.widget.ImageView infoImageView) {
        this.rootView = rootView;
        this.list = list;
        this.infoImageView = infoImageView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeFlipThumbnailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeFlipThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root is returned for bind; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_flip_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeFlipThumbnailBinding bind(View view) {
        // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        int id;
        // list is checked before info_image_view, so when both are absent only list is reported.
        id = R.id.list;
        android.widget.ListView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.info_image_view;
        android.widget.ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
        if (infoImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after both lookups succeed.
        return new FragmentHomeFlipThumbnailBinding(rootView, list, infoImageView);
    }
}
