/*
 * Gives typed access to the image and title of one popup menu item in cell_popup_menu. inflate
 * inflates unattached, adds the view to the parent only when asked, and delegates to bind. bind
 * looks up both children before it builds the binding.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * Binding for the cell_popup_menu layout: one item of the navigation bar's popup menu.
 */
public final class CellPopupMenuBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView image;
    public final android.widget.TextView title;

    public CellPopupMenuBinding(android.widget.LinearLayout rootView, android.widget.ImageView image, android.widget.TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static CellPopupMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CellPopupMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_popup_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellPopupMenuBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of the labeled block with id still holding the id just
        // tried, so the exception after the block names the first missing view. Success returns
        // from inside the block.
        missingId: {
            id = R.id.image;
            android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast only after both children are found, so a root that is not a
            // LinearLayout fails with a cast exception here.
            return new CellPopupMenuBinding((android.widget.LinearLayout) rootView, image, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
