/*
 * Wraps the view_auto_text_size layout, whose root is the only bound view, an AppCompatTextView.
 * inflate inflates it, attaches it to the parent only on request, and passes the root to bind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import li.yapp.sdk.R;

public final class ViewAutoTextSizeBinding {
    public final AppCompatTextView rootView;

    public ViewAutoTextSizeBinding(AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    public AppCompatTextView getRoot() {
        return rootView;
    }

    public static ViewAutoTextSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAutoTextSizeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_auto_text_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewAutoTextSizeBinding bind(View rootView) {
        // There are no child lookups, so bind checks only for a null root and otherwise casts. A
        // root of any other type fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ViewAutoTextSizeBinding((AppCompatTextView) rootView);
    }
}
