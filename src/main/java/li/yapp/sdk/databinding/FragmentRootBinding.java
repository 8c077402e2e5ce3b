/*
 * Binds the fragment_root layout: a LinearLayout that holds a nested tab bar binding and a
 * FrameLayout content container. inflate inflates the layout and delegates to bind. bind looks up
 * each required child in turn and either builds the binding or throws, naming the first id it
 * could not find.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;
import li.yapp.sdk.databinding.ContentTabBarBinding;

/**
 * Stores UI components of fragment_root.xml. A tab's root screen: its content tabs and the content.
 */
public final class FragmentRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentTabBarBinding contentTabBar;

  @NonNull
  public final FrameLayout contentFragment;

  private FragmentRootBinding(@NonNull LinearLayout rootView, @NonNull ContentTabBarBinding contentTabBar, @NonNull FrameLayout contentFragment) {
    this.rootView = rootView;
    this.contentTabBar = contentTabBar;
    this.contentFragment = contentFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_root, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id is set before each
    // lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.content_tab_bar;
      View contentTabBarView = ViewBindings.findChildViewById(rootView, id);
      if (contentTabBarView == null) {
        break missingId;
      }
      // The tab bar's own bind runs before the content container is checked, so a failure inside
      // it surfaces before a missing content_fragment is reported.
      ContentTabBarBinding contentTabBar = ContentTabBarBinding.bind(contentTabBarView);

      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException after
      // both lookups have succeeded.
      return new FragmentRootBinding((LinearLayout) rootView, contentTabBar, contentFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
