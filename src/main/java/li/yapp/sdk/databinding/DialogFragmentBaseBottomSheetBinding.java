/*
 * View binding for a LinearLayout root that holds a content frame and a knob bar view. inflate
 * creates the tree and defers to bind. bind looks up the two children in order and throws for the
 * first one it cannot find, so a returned binding has all three views.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * Binding for the dialog_fragment_base_bottom_sheet layout: the knob bar above the content frame
 * that holds the sheet's fragment.
 */
public final class DialogFragmentBaseBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout content;
    public final View knobBar;

    /**
     * Stores the given views without checking them; bind is the path that verifies both children
     * exist.
     */
    public DialogFragmentBaseBottomSheetBinding(LinearLayout rootView, FrameLayout content, View knobBar) {
        this.rootView = rootView;
        this.content = content;
        this.knobBar = knobBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFragmentBaseBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added by hand, so parent must be non-null when
     * attachToParent is true.
     */
    public static DialogFragmentBaseBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_base_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentBaseBottomSheetBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception below names the child that failed.
        // content is checked first, then knob_bar.
        int id = R.id.content;
        FrameLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.knob_bar;
            View knobBar = ViewBindings.findChildViewById(rootView, id);
            if (knobBar != null) {
                // The root is cast to LinearLayout; a root of another type throws
                // ClassCastException.
                return new DialogFragmentBaseBottomSheetBinding((LinearLayout) rootView, content, knobBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
