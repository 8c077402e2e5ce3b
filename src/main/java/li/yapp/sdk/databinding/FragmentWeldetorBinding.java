/*
 * Holds typed references to the views of fragment_weldetor, built either by inflating the layout
 * or by binding an existing root. bind looks up the footer, grid, header, main, summary and title
 * views one at a time. It leaves the lookup block at the first one not found and throws an
 * exception carrying that view's resource name.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import li.yapp.sdk.R;

/**
 * View binding for fragment_weldetor. All eleven child views are required, and the root must be a
 * LinearLayout.
 */
public final class FragmentWeldetorBinding {
  /**
   * The layout root itself; mainContainer is a separate child found by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout gridContainer;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  public FragmentWeldetorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footerContainer, @NonNull ImageView footerImage,
      @NonNull TextView footerText, @NonNull ConstraintLayout gridContainer,
      @NonNull GridView gridView, @NonNull RelativeLayout headerContainer,
      @NonNull LinearLayout mainContainer, @NonNull TextView summaryText,
      @NonNull LinearLayout titleContainer, @NonNull ImageView titleImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerImage = footerImage;
    this.footerText = footerText;
    this.gridContainer = gridContainer;
    this.gridView = gridView;
    this.headerContainer = headerContainer;
    this.mainContainer = mainContainer;
    this.summaryText = summaryText;
    this.titleContainer = titleContainer;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeldetorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeldetorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than the parent.
    // The parent still supplies layout parameters, and attaching is done by addView, which throws
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weldetor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeldetorBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups run in the fixed order below; when several views are missing, only the first in
      // this order is reported.
      id = R.id.footerContainer;
      FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footerImage;
      ImageView footerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.gridContainer;
      ConstraintLayout gridContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // therefore surfaces as a ClassCastException here, not as the missing-view error.
      return new FragmentWeldetorBinding((LinearLayout) rootView, footerContainer, footerImage,
          footerText, gridContainer, gridView, headerContainer, mainContainer, summaryText,
          titleContainer, titleImage, titleText);
    }
    // Converts the numeric ID to its resource name for the message. The method never returns null;
    // it either builds the binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
