/*
 * Typed holder for the welcome layout: a FrameLayout root containing one FragmentContainerView.
 * inflate builds the view tree unattached, adds it to the parent on request and hands it to bind.
 * bind finds the container by id and throws an exception naming the id when the container is
 * absent.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import li.yapp.sdk.R;

/**
 * Stores UI components of activity_welcome.xml.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView contentFragment;

  /**
   * Public, unlike the splash holder's constructor, so a caller can build one directly and skip
   * the id check that bind performs.
   */
  public ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView contentFragment) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
    // null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out to the exception below, with id identifying which
    // view was absent.
    missingId: {
      id = R.id.content_fragment;
      FragmentContainerView contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      // Cast assumes the view given to bind is the welcome layout's FrameLayout root; another root
      // type throws ClassCastException.
      return new ActivityWelcomeBinding((FrameLayout) rootView, contentFragment);
    }
    // Converts the numeric id to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
