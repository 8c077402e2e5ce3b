/*
 * View-binding holder for activity_barcode_reader, a LinearLayout root with one required
 * FrameLayout named content. Both inflate overloads lead into bind, which checks that the child
 * exists before building the holder.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import li.yapp.sdk.R;

public final class ActivityBarcodeReaderBinding {
    public final FrameLayout content;
    public final LinearLayout rootLayout;

    public ActivityBarcodeReaderBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootLayout = linearLayout;
        this.content = frameLayout;
    }

    public static ActivityBarcodeReaderBinding bind(View view) {
        int id = R.id.content;
        // The lookup covers the whole subtree under the root, not just its direct children.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // The root is cast to LinearLayout, so binding a view whose root is another type fails
            // with ClassCastException.
            return new ActivityBarcodeReaderBinding((LinearLayout) view, frameLayout);
        }
        // A missing content view yields a NullPointerException that names the id's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityBarcodeReaderBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityBarcodeReaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup, because addView is called on it
        // before binding.
        View inflate = layoutInflater.inflate(R.layout.activity_barcode_reader, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
