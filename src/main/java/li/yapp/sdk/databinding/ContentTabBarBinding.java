/*
 * Gives typed access to content_tab_bar, whose root LinearLayout is itself the tab row. For that
 * reason rootView and contentTabbar always refer to the same view.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;

/**
 * Stores UI components of content_tab_bar.xml. The row of content tabs of a root screen.
 */
public final class ContentTabBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentTabbar;

  private ContentTabBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentTabbar) {
    this.rootView = rootView;
    this.contentTabbar = contentTabbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only for its layout params. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.content_tab_bar, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTabBarBinding bind(@NonNull View rootView) {
    // The row of tabs is the layout's root (content_tabbar).
    return new ContentTabBarBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }

}
