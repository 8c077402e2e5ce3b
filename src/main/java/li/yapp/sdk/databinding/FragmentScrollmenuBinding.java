/*
 * Binds the fragment_scrollmenu layout: a FrameLayout root with a ViewPager2 pager and a Compose
 * loading screen. bind casts the root, then looks up the pager and the loading screen in that
 * order. It throws a NullPointerException that names the first missing id. inflate inflates the
 * layout and delegates to bind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of the scroll menu: the page pager and the loading screen.
 */
public final class FragmentScrollmenuBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final androidx.compose.ui.platform.ComposeView loadingScreen;

    private FragmentScrollmenuBinding(android.widget.FrameLayout rootView, androidx.viewpager2.widget.ViewPager2 pager, androidx.compose.ui.platform.ComposeView loadingScreen) {
        this.rootView = rootView;
        this.pager = pager;
        this.loadingScreen = loadingScreen;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentScrollmenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentScrollmenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scrollmenu, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attaching requires a non-null parent. The view is
            // inflated detached first, so parent only supplies layout parameters.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentScrollmenuBinding bind(View view) {
        // The cast comes before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even if both children exist.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        int id;
        id = R.id.pager;
        androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            // The error text is the full resource name of the id, looked up through the root's
            // Resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.loading_screen;
        androidx.compose.ui.platform.ComposeView loadingScreen = ViewBindings.findChildViewById(rootView, id);
        if (loadingScreen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentScrollmenuBinding(rootView, pager, loadingScreen);
    }
}
