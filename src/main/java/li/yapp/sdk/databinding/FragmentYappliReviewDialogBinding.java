/*
 * Wraps a review dialog's views: a request panel with title, star bar, send and cancel buttons, a
 * thanks panel with description and close button, and a progress bar. bind looks each view up
 * under the root and throws with the name of the first one missing; inflate builds the view tree
 * and then calls bind. setViewModel routes clicks and rating changes to the view model, while
 * setStarCount, setSent and setLoading push state back into the views, so rating values can travel
 * round a loop through the rating bar. The lifecycle owner is only stored and returned.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;

/**
 * Stores UI components of fragment_yappli_review_dialog.xml and binds its variables: the view
 * model (buttons and stars), the star count, whether the review was sent (request or thanks view)
 * and whether it is being sent (progress).
 */
public final class FragmentYappliReviewDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout requestContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout thanksContainer;

  @NonNull
  public final TextView thanksDescriptionText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only stored for callers that read it back; nothing in this class observes through it.
   */
  @Nullable
  private LifecycleOwner lifecycleOwner;

  @Nullable
  private YappliReviewDialogViewModel viewModel;

  private FragmentYappliReviewDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout requestContainer, @NonNull TextView titleText,
      @NonNull RatingBar ratingBar, @NonNull Button sendButton, @NonNull Button cancelButton,
      @NonNull LinearLayout thanksContainer, @NonNull TextView thanksDescriptionText,
      @NonNull Button closeButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.requestContainer = requestContainer;
    this.titleText = titleText;
    this.ratingBar = ratingBar;
    this.sendButton = sendButton;
    this.cancelButton = cancelButton;
    this.thanksContainer = thanksContainer;
    this.thanksDescriptionText = thanksDescriptionText;
    this.closeButton = closeButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  @Nullable
  public YappliReviewDialogViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The buttons and the stars report to the view model; only changes made by the user count.
   */
  public void setViewModel(@Nullable final YappliReviewDialogViewModel viewModel) {
    this.viewModel = viewModel;
    // A null view model clears all four listeners and returns before the lambdas below are
    // created, so no click or rating change reaches a detached view model.
    if (viewModel == null) {
      sendButton.setOnClickListener(null);
      cancelButton.setOnClickListener(null);
      closeButton.setOnClickListener(null);
      ratingBar.setOnRatingBarChangeListener(null);
      return;
    }
    // Each lambda captures the view model passed to this call; a later setViewModel replaces the
    // listeners rather than redirecting them.
    sendButton.setOnClickListener(v -> viewModel.sendReview());
    cancelButton.setOnClickListener(v -> viewModel.cancelReview());
    closeButton.setOnClickListener(v -> viewModel.closeReview());
    // The float rating is passed on together with fromUser, which is false when setStarCount below
    // calls setRating, so the view model can tell user taps from programmatic updates.
    ratingBar.setOnRatingBarChangeListener(
        (bar, rating, fromUser) -> viewModel.updateStarCount(rating, fromUser));
  }

  /**
   * Holds the last value given to setStarCount; the getter does not read the rating bar.
   */
  private int starCount;

  private boolean sent;

  private boolean loading;

  public int getStarCount() {
    return starCount;
  }

  public void setStarCount(int starCount) {
    this.starCount = starCount;
    // The bar's float rating is rounded before comparing, e.g. 2.5 rounds to 3, so setting 3
    // leaves the bar untouched; skipping a redundant setRating avoids firing the change listener
    // again.
    if (Math.round(ratingBar.getRating()) != starCount) {
      ratingBar.setRating(starCount);
    }
    // Zero stars disables sending and any positive count enables it, whatever the loading flag
    // says.
    sendButton.setEnabled(starCount > 0);
  }

  public boolean isSent() {
    return sent;
  }

  public void setSent(boolean isSent) {
    this.sent = isSent;
    // The two panels are exclusive, and GONE makes the hidden one take no space.
    requestContainer.setVisibility(isSent ? View.GONE : View.VISIBLE);
    thanksContainer.setVisibility(isSent ? View.VISIBLE : View.GONE);
  }

  public boolean isLoading() {
    return loading;
  }

  public void setLoading(boolean isLoading) {
    this.loading = isLoading;
    progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    // While loading, sending is off; afterwards the button comes back only if the bar's rounded
    // rating is above zero, e.g. 0.4 rounds to 0 and keeps it disabled.
    sendButton.setEnabled(!isLoading && Math.round(ratingBar.getRating()) > 0);
  }

  @NonNull
  public static FragmentYappliReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYappliReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while root stays
    // the inflated layout, not the parent; it is added by hand below.
    View root = inflater.inflate(R.layout.fragment_yappli_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYappliReviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one failure path; id always holds the id just searched,
    // so after a break it names the first view not found.
    missingId: {
      id = R.id.request_container;
      LinearLayout requestContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.thanks_container;
      LinearLayout thanksContainer = ViewBindings.findChildViewById(rootView, id);
      if (thanksContainer == null) {
        break missingId;
      }

      id = R.id.thanks_description_text;
      TextView thanksDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (thanksDescriptionText == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a FrameLayout
      // fails here with a ClassCastException.
      return new FragmentYappliReviewDialogBinding((FrameLayout) rootView, requestContainer,
          titleText, ratingBar, sendButton, cancelButton, thanksContainer, thanksDescriptionText,
          closeButton, progress);
    }
    // For example, if rating_bar is absent, the first two lookups succeed, id is left at
    // R.id.rating_bar, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
