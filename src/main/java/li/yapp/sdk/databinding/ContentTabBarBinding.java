package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Stores UI components of content_tab_bar.xml. The row of content tabs of a root screen.
 */
public final class ContentTabBarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout contentTabbar;

  private ContentTabBarBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout contentTabbar) {
    this.rootView = rootView;
    this.contentTabbar = contentTabbar;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTabBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tabbar;
      LinearLayout contentTabbar = ViewBindings.findChildViewById(rootView, id);
      if (contentTabbar == null) {
        break missingId;
      }

      return new ContentTabBarBinding((HorizontalScrollView) rootView, contentTabbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
