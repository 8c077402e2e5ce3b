/*
 * Wraps the popup list layout. bind rejects a null view and then uses the root LinearLayout itself
 * as popupContainer, so both fields point to the same object and no child lookup occurs. inflate
 * attaches to the parent on request, then calls bind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * Binding for the popup_menu layout: the list of the navigation bar's popup items.
 */
public final class PopupMenuBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout popupContainer;

    public PopupMenuBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout popupContainer) {
        this.rootView = rootView;
        this.popupContainer = popupContainer;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static PopupMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_menu, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupMenuBinding bind(View rootView) {
        // A null view is reported as a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a LinearLayout fails here with ClassCastException.
        android.widget.LinearLayout popupContainer = (android.widget.LinearLayout) rootView;
        return new PopupMenuBinding((android.widget.LinearLayout) rootView, popupContainer);
    }
}
