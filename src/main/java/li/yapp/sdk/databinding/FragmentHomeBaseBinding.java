/*
 * Binds the fragment_home_base layout. inflate builds the tree, and bind casts its root to
 * FrameLayout and looks up two required children, a frame container and a ComposeView. A failed
 * lookup throws a NullPointerException naming the resource that was not found, so a returned
 * binding always holds non-null views.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of the home base screen: the container of the animation fragment and the progress.
 */
public final class FragmentHomeBaseBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns this same FrameLayout.
     */
    private final android.widget.FrameLayout rootView;
    public final android.widget.FrameLayout fragmentHomeBaseLayout;
    public final androidx.compose.ui.platform.ComposeView progress;

    /**
     * Private, so instances come only from bind, after both lookups have succeeded.
     */
    private FragmentHomeBaseBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout fragmentHomeBaseLayout, androidx.compose.ui.platform.ComposeView progress) {
        this.rootView = rootView;
        this.fragmentHomeBaseLayout = fragmentHomeBaseLayout;
        this.progress = progress;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself; when
        // attachToParent is true it is added to parent afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_home_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBaseBinding bind(View view) {
        // A root of any other type throws ClassCastException here, before any lookup.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        int id;
        id = R.id.fragment_home_base_layout;
        android.widget.FrameLayout fragmentHomeBaseLayout = ViewBindings.findChildViewById(rootView, id);
        if (fragmentHomeBaseLayout == null) {
            // The children are checked in order: if both ids are absent, only
            // fragment_home_base_layout is reported.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress;
        androidx.compose.ui.platform.ComposeView progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentHomeBaseBinding(rootView, fragmentHomeBaseLayout, progress);
    }
}
