/*
 * View binding for fragment_bio with no data binding or view model. inflate creates the layout
 * without attaching it, optionally adds it to the parent, and then bind looks up the two required
 * children, failing fast if either is missing.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of the free-layout page: the cell list and the progress shown while loading.
 */
public final class FragmentBioBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.compose.ui.platform.ComposeView progress;

    private FragmentBioBinding(android.widget.FrameLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.compose.ui.platform.ComposeView progress) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentBioBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static FragmentBioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach set to false applies the parent's layout
        // parameters; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBioBinding bind(View view) {
        // The layout root must be a FrameLayout, otherwise this cast throws ClassCastException.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        int id;
        id = R.id.recycler_view;
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // The message names the missing id by its full resource name, so a layout change that
            // drops the view fails here at bind time.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress;
        androidx.compose.ui.platform.ComposeView progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentBioBinding(rootView, recyclerView, progress);
    }
}
