/*
 * Binds a frame holding three stacked images, background, stamp and badge, kept as public final
 * fields beside the root. inflate builds the layout without attaching it, adds it to the parent
 * only when asked, and passes it to bind. bind finds each image under the root in a fixed order
 * and either returns a new binding or throws, naming the first id it could not find.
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
 * View binding for grid_weldetor.
 */
public final class GridWeldetorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView stampImage;

  @NonNull
  public final ImageView badgeImage;

  public GridWeldetorBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull ImageView stampImage, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.stampImage = stampImage;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridWeldetorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridWeldetorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets its layout parameters apply to the
    // inflated root.
    View root = inflater.inflate(R.layout.grid_weldetor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridWeldetorBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the image that was not found, e.g. a layout lacking stampImage stops
    // after backgroundImage with id equal to R.id.stampImage.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.stampImage;
      ImageView stampImage = ViewBindings.findChildViewById(rootView, id);
      if (stampImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new GridWeldetorBinding((FrameLayout) rootView, backgroundImage, stampImage, badgeImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
