/*
 * Binds the navigation bar layout. bind resolves the left container, the title and the right
 * container in that order, and the first missing one aborts with an exception naming it. inflate
 * builds the tree, optionally attaches it, then goes through bind, so every binding passes the
 * same checks. The constructor is private, leaving inflate and bind as the only way to get one.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Stores UI components of navigation_bar.xml. The app's navigation bar: buttons left and right, the title between.
 */
public final class NavigationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navigationBarLeftContainer;

  @NonNull
  public final TextView navigationBarTitle;

  @NonNull
  public final FrameLayout navigationBarRightContainer;

  private NavigationBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout navigationBarLeftContainer, @NonNull TextView navigationBarTitle, @NonNull FrameLayout navigationBarRightContainer) {
    this.rootView = rootView;
    this.navigationBarLeftContainer = navigationBarLeftContainer;
    this.navigationBarTitle = navigationBarTitle;
    this.navigationBarRightContainer = navigationBarRightContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Each break in this labeled block skips the return and lands on the throw below, so no nested
    // if statements are needed.
    missingId: {
      id = R.id.navigation_bar_left_container;
      FrameLayout navigationBarLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarLeftContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_title;
      TextView navigationBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarTitle == null) {
        break missingId;
      }

      id = R.id.navigation_bar_right_container;
      FrameLayout navigationBarRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarRightContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout, or the
      // cast fails.
      return new NavigationBarBinding((ConstraintLayout) rootView, navigationBarLeftContainer, navigationBarTitle, navigationBarRightContainer);
    }
    // getResourceName returns the fully qualified id name in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
