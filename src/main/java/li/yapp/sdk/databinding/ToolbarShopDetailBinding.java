/*
 * Holds typed references to the shop-detail toolbar layout's root and its three image buttons, so
 * callers do not repeat id lookups. Both inflate overloads inflate R.layout.toolbar_shop_detail
 * without attaching it, add it to the parent only when asked, and then pass the root to bind. bind
 * resolves each button by id and either builds the binding or throws a NullPointerException. The
 * root also serves as the toolbar field.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import li.yapp.sdk.R;

public final class ToolbarShopDetailBinding {
    public final LinearLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself instead of searching for a
     * child.
     */
    public final LinearLayout toolbar;

    public final ImageButton toolbarMailButton;

    public final ImageButton toolbarTelButton;

    public final ImageButton toolbarUriButton;

    public ToolbarShopDetailBinding(LinearLayout rootView, LinearLayout toolbar,
            ImageButton toolbarMailButton, ImageButton toolbarTelButton,
            ImageButton toolbarUriButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarMailButton = toolbarMailButton;
        this.toolbarTelButton = toolbarTelButton;
        this.toolbarUriButton = toolbarUriButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolbarShopDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root's own layout attributes are not turned into params at this point.
        return inflate(inflater, null, false);
    }

    public static ToolbarShopDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is passed false, and attaching is done by hand below. A non-null parent
        // still supplies layout params. If attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.toolbar_shop_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarShopDetailBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            LinearLayout toolbar = (LinearLayout) rootView;

            id = R.id.toolbar_mail_button;
            ImageButton toolbarMailButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (toolbarMailButton == null) {
                break missingId;
            }

            id = R.id.toolbar_tel_button;
            ImageButton toolbarTelButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTelButton == null) {
                break missingId;
            }

            id = R.id.toolbar_uri_button;
            ImageButton toolbarUriButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (toolbarUriButton == null) {
                break missingId;
            }

            return new ToolbarShopDetailBinding((LinearLayout) rootView, toolbar,
                    toolbarMailButton, toolbarTelButton, toolbarUriButton);
        }
        // Reached only through a break, so id still holds the id whose lookup failed.
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
