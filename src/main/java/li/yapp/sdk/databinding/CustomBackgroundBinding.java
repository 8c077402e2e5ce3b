/*
 * View binding for a FrameLayout root that is itself the background view and holds one image view.
 * inflate builds the layout and hands it to bind, which checks the required child. The
 * customBackgroundView field and the root end up referring to the same object.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Stores UI components of custom_background.xml. The background colour and image of the app's design settings.
 */
public final class CustomBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView customBackgroundImageView;

  @NonNull
  public final FrameLayout customBackgroundView;

  /**
   * Private, so instances come only from bind, which has already checked that the image view
   * exists.
   */
  private CustomBackgroundBinding(@NonNull FrameLayout rootView, @NonNull ImageView customBackgroundImageView, @NonNull FrameLayout customBackgroundView) {
    this.rootView = rootView;
    this.customBackgroundImageView = customBackgroundImageView;
    this.customBackgroundView = customBackgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent explicitly, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup leave with break. The id then still holds the lookup
    // that failed when the error message is built below.
    missingId: {
      id = R.id.custom_background_image_view;
      ImageView customBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (customBackgroundImageView == null) {
        break missingId;
      }

      // Cast rather than looked up, because the background view is the root itself, so getRoot()
      // and customBackgroundView return the same object. A root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout customBackgroundView = (FrameLayout) rootView;

      return new CustomBackgroundBinding((FrameLayout) rootView, customBackgroundImageView, customBackgroundView);
    }
    // Turns the numeric id into its resource name, of the form
    // package:id/custom_background_image_view, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
