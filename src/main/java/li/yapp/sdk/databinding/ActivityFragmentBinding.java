/*
 * View binding for activity_fragment: a LinearLayout root holding a navigation bar frame, an
 * included navigation bar layout, a padding view and a content frame. inflate builds the tree and
 * hands it to bind. bind looks up each required child by id, in order, and throws on the first one
 * missing. A complete lookup yields a holder whose fields are all final.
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
import li.yapp.sdk.databinding.NavigationBarBinding;

/**
 * Stores UI components of activity_fragment.xml. A screen in its own activity under the navigation bar.
 */
public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout navigationBar;

  /**
   * Wraps the included layout found under navigation_bar_layout in its own binding, so its inner
   * views are reached through that binding.
   */
  @NonNull
  public final NavigationBarBinding navigationBarLayout;

  @NonNull
  public final View navigationBarPadding;

  @NonNull
  public final FrameLayout content;

  private ActivityFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout navigationBar, @NonNull NavigationBarBinding navigationBarLayout, @NonNull View navigationBarPadding, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.navigationBarLayout = navigationBarLayout;
    this.navigationBarPadding = navigationBarPadding;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply the root's layout
    // params. Attaching then happens separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still names the missing view. For
    // example, a layout without navigation_bar_padding passes the first two lookups, then raises
    // the error for that id.
    missingId: {
      id = R.id.navigation_bar;
      FrameLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigation_bar_layout;
      View navigationBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarLayoutView == null) {
        break missingId;
      }
      NavigationBarBinding navigationBarLayout = NavigationBarBinding.bind(navigationBarLayoutView);

      id = R.id.navigation_bar_padding;
      View navigationBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarPadding == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFragmentBinding((LinearLayout) rootView, navigationBar, navigationBarLayout, navigationBarPadding, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
