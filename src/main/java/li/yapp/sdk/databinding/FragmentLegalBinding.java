package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import li.yapp.sdk.R;

/**
 * Stores UI components of fragment_legal.xml.
 */
public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView appCopyright;

  @NonNull
  public final ListView list;

  @NonNull
  public final ComposeView loadingScreen;

  @NonNull
  public final ImageButton yappliBadge;

  public FragmentLegalBinding(@NonNull FrameLayout rootView, @NonNull TextView appCopyright, @NonNull ListView list, @NonNull ComposeView loadingScreen, @NonNull ImageButton yappliBadge) {
    this.rootView = rootView;
    this.appCopyright = appCopyright;
    this.list = list;
    this.loadingScreen = loadingScreen;
    this.yappliBadge = yappliBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the view is added afterwards,
   * which requires parent to be non-null.
   */
  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that failed, and
    // the code after the block turns it into a resource name for the exception. Lookups run in the
    // order written, so if several views are missing only the first is reported.
    missingId: {
      id = R.id.app_copyright;
      TextView appCopyright = ViewBindings.findChildViewById(rootView, id);
      if (appCopyright == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ComposeView loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.yappli_badge;
      ImageButton yappliBadge = ViewBindings.findChildViewById(rootView, id);
      if (yappliBadge == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentLegalBinding((FrameLayout) rootView, appCopyright, list, loadingScreen, yappliBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
