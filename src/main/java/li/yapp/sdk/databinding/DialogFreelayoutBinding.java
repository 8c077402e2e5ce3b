/*
 * View binding for a FrameLayout root that holds a RecyclerView and a ComposeView. inflate creates
 * the view tree and passes it to bind. bind casts the root first, then checks each required child
 * in turn and throws as soon as one is absent, so a returned binding has all three views set.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of the free-layout popup: the cell list and the compose layer (close button).
 */
public final class DialogFreelayoutBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root through getRoot().
     */
    private final android.widget.FrameLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.compose.ui.platform.ComposeView composeView;

    private DialogFreelayoutBinding(android.widget.FrameLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.compose.ui.platform.ComposeView composeView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.composeView = composeView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static DialogFreelayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added explicitly, so parent must be non-null when
     * attachToParent is true.
     */
    public static DialogFreelayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_freelayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFreelayoutBinding bind(View view) {
        // Casting before any lookup means a root of the wrong type fails with ClassCastException
        // before the child checks run.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        int id;
        id = R.id.recycler_view;
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // The message carries the resource name of the absent id, ending in id/recycler_view,
            // taken from the root's Resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Looked up only after the recycler view is found, so when both children are absent the
        // error names recycler_view.
        id = R.id.compose_view;
        androidx.compose.ui.platform.ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new DialogFreelayoutBinding(rootView, recyclerView, composeView);
    }
}
