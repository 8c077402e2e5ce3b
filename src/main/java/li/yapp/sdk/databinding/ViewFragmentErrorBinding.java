/*
 * Gives typed access to the error-view layout: a ConstraintLayout root holding an action button, a
 * message text and a title text. inflate builds R.layout.view_fragment_error, adds it to the
 * parent only when asked, and delegates to bind. bind finds the three children by id and either
 * returns the binding or throws a NullPointerException naming the first id it could not find.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import li.yapp.sdk.R;

public final class ViewFragmentErrorBinding {
    public final ConstraintLayout rootView;

    public final Button btnAction;

    public final TextView message;

    public final TextView title;

    public ViewFragmentErrorBinding(ConstraintLayout rootView, Button btnAction,
            TextView message, TextView title) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.message = message;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewFragmentErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewFragmentErrorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching. The manual addView below does that when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_fragment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewFragmentErrorBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookup order decides which id is reported. With both message and title absent, the
            // break happens at R.id.message, so the error names message, not title.
            id = R.id.btnAction;
            Button btnAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewFragmentErrorBinding((ConstraintLayout) rootView, btnAction, message,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
