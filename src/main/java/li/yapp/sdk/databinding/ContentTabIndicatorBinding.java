/*
 * Gives typed access to content_tab_indicator, a FrameLayout root holding a single tab Button.
 * bind fails fast with a NullPointerException naming the missing id when that button is absent.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Stores UI components of content_tab_indicator.xml. One content tab.
 */
public final class ContentTabIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button contentTabButton;

  private ContentTabIndicatorBinding(@NonNull FrameLayout rootView, @NonNull Button contentTabButton) {
    this.rootView = rootView;
    this.contentTabButton = contentTabButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_tab_indicator, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTabIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, while id
    // still holds the id that was being searched.
    missingId: {
      // id is assigned before the lookup so the error message below can name it.
      id = R.id.content_tab_button;
      Button contentTabButton = ViewBindings.findChildViewById(rootView, id);
      if (contentTabButton == null) {
        break missingId;
      }

      // Reached only when the button was found. The root must be a FrameLayout or the cast throws.
      return new ContentTabIndicatorBinding((FrameLayout) rootView, contentTabButton);
    }
    // Turns the numeric id into its resource name, so a missing content_tab_button yields the
    // message "Missing required view with ID: " followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
