/*
 * Inflates or wraps fragment_photo_asset and resolves eleven child views under a ConstraintLayout
 * root: a pager, a toolbar with two image buttons, an info frame with its background, inner
 * layout, table, title and summary, and a modal view. Both inflate overloads end in bind, which
 * checks each child in turn and throws on the first one missing, so a constructed binding never
 * holds a null view. The constructor is private, making inflate and bind the only ways to obtain
 * one.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of the photo viewer: the pager, the toolbar with its share and info buttons, the info panel and the modal cover.
 */
public final class FragmentPhotoAssetBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; every child below is looked up beneath it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * The pager class comes from the jazzyviewpager library, so the layout must declare that class
     * under view_pager; a view of another type there makes the assignment in bind throw
     * ClassCastException.
     */
    public final com.jfeinstein.jazzyviewpager.JazzyViewPager viewPager;
    public final android.widget.LinearLayout toolbar;
    public final android.widget.ImageView toolbarActionButton;
    public final android.widget.ImageView toolbarInfoButton;
    public final android.widget.FrameLayout info;
    /**
     * Typed as plain View, so any view class under info_background, and likewise under modal_view,
     * passes the lookup.
     */
    public final android.view.View infoBackground;
    public final android.widget.LinearLayout infoInner;
    public final android.widget.LinearLayout infoTable;
    public final android.widget.TextView infoTitle;
    public final android.widget.TextView infoSummary;
    public final android.view.View modalView;

    private FragmentPhotoAssetBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.jfeinstein.jazzyviewpager.JazzyViewPager viewPager, android.widget.LinearLayout toolbar, android.widget.ImageView toolbarActionButton, android.widget.ImageView toolbarInfoButton, android.widget.FrameLayout info, android.view.View infoBackground, android.widget.LinearLayout infoInner, android.widget.LinearLayout infoTable, android.widget.TextView infoTitle, android.widget.TextView infoSummary, android.view.View modalView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.toolbarActionButton = toolbarActionButton;
        this.toolbarInfoButton = toolbarInfoButton;
        this.info = info;
        this.infoBackground = infoBackground;
        this.infoInner = infoInner;
        this.infoTable = infoTable;
        this.infoTitle = infoTitle;
        this.infoSummary = infoSummary;
        this.modalView = modalView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent without attaching, so the root gets default layout params rather than
     * ones from a container.
     */
    public static FragmentPhotoAssetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated unattached and added when attachToParent is true; that case needs a
     * non-null parent, whose params still shape the root's layout params.
     */
    public static FragmentPhotoAssetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhotoAssetBinding bind(View view) {
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any id is checked.
        androidx.constraintlayout.widget.ConstraintLayout rootView = (androidx.constraintlayout.widget.ConstraintLayout) view;
        // Reassigned before each lookup so the exception message names the id whose search failed,
        // resolved through the root's resources.
        int id;
        // Checks run in field declaration order; if several views are missing, only the first,
        // starting with the pager, is reported.
        id = R.id.view_pager;
        com.jfeinstein.jazzyviewpager.JazzyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbar;
        android.widget.LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbar_action_button;
        android.widget.ImageView toolbarActionButton = ViewBindings.findChildViewById(rootView, id);
        if (toolbarActionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbar_info_button;
        android.widget.ImageView toolbarInfoButton = ViewBindings.findChildViewById(rootView, id);
        if (toolbarInfoButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The info panel's children are looked up from the root, not from info, since
        // findChildViewById searches every descendant of the root.
        id = R.id.info;
        android.widget.FrameLayout info = ViewBindings.findChildViewById(rootView, id);
        if (info == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.info_background;
        android.view.View infoBackground = ViewBindings.findChildViewById(rootView, id);
        if (infoBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.info_inner;
        android.widget.LinearLayout infoInner = ViewBindings.findChildViewById(rootView, id);
        if (infoInner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.info_table;
        android.widget.LinearLayout infoTable = ViewBindings.findChildViewById(rootView, id);
        if (infoTable == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.info_title;
        android.widget.TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
        if (infoTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.info_summary;
        android.widget.TextView infoSummary = ViewBindings.findChildViewById(rootView, id);
        if (infoSummary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.modal_view;
        android.view.View modalView = ViewBindings.findChildViewById(rootView, id);
        if (modalView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all eleven lookups returned non-null, so every public field is set.
        return new FragmentPhotoAssetBinding(rootView, viewPager, toolbar, toolbarActionButton, toolbarInfoButton, info, infoBackground, infoInner, infoTable, infoTitle, infoSummary, modalView);
    }
}
