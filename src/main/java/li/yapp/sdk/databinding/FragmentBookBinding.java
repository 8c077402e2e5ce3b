/*
 * View binding for fragment_book that inflates the layout, optionally attaches it to a parent, and
 * resolves its four required child views. The lookups run in a fixed order inside a labeled block.
 * The first one that comes back null ends the block and raises a NullPointerException naming that
 * id.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollView;

import li.yapp.sdk.R;

/**
 * Stores UI components of fragment_book.xml: the book covers scrolled sideways above the list of books.
 */
public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ComposeView loadingScreen;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final YLHorizontalScrollView scrollView;

  /**
   * Public and unchecked: it stores whatever it is given, so callers that skip bind must supply
   * the right views themselves.
   */
  public FragmentBookBinding(@NonNull FrameLayout rootView, @NonNull ListView list, @NonNull ComposeView loadingScreen, @NonNull LinearLayout scrollContent, @NonNull YLHorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.list = list;
    this.loadingScreen = loadingScreen;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachment is done by addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it is the id that was not found.
    int id;
    missingId: {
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

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      YLHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child has been found.
      return new FragmentBookBinding((FrameLayout) rootView, list, loadingScreen, scrollContent, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if loading_screen is missing, id still holds R.id.loading_screen and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
