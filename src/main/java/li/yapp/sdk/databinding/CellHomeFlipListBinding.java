/*
 * View binding for cell_home_flip_list: it inflates or wraps the row, looks up the icon and text
 * views under the root and keeps them in final fields. It has no variables and no rebind step;
 * callers set the views directly.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of a row of the thumbnail home list: icon and title.
 */
public final class CellHomeFlipListBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView icon;
    public final android.widget.TextView text;

    private CellHomeFlipListBinding(android.widget.LinearLayout rootView, android.widget.ImageView icon, android.widget.TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static CellHomeFlipListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CellHomeFlipListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so layout params still come from
        // parent, and then adds the view itself. With attachToParent true, a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.cell_home_flip_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellHomeFlipListBinding bind(View view) {
        // The view must be the layout's LinearLayout root, or this cast throws ClassCastException.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        int id;
        id = R.id.icon;
        // Searches the root's children, not the root itself. A missing id fails fast, with its
        // resource name in the message.
        android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text;
        android.widget.TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CellHomeFlipListBinding(rootView, icon, text);
    }
}
