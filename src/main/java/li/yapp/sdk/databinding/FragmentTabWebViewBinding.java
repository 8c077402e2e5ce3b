/*
 * Holds typed references to the views of fragment_tab_web_view, built either by inflating the
 * layout or by looking up children of an existing root by ID. bind fails with a
 * NullPointerException naming the first missing ID. The root must be a ConstraintLayout, and it
 * serves as both rootView and base.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import li.yapp.sdk.R;

/**
 * Stores UI components of fragment_tab_web_view.xml.
 */
public final class FragmentTabWebViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final FragmentContainerView customDetailFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ComposeView toolbar;

  public FragmentTabWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout base, @NonNull FragmentContainerView customDetailFragment,
      @NonNull ProgressBar progressBar, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.base = base;
    this.customDetailFragment = customDetailFragment;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent. The parent only supplies layout parameters here, so a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tab_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the base view; this cast throws ClassCastException if the layout root
      // is another type.
      ConstraintLayout base = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it names the view that was not found.
      id = R.id.custom_detail_fragment;
      FragmentContainerView customDetailFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (customDetailFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTabWebViewBinding((ConstraintLayout) rootView, base, customDetailFragment,
          progressBar, toolbar);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
