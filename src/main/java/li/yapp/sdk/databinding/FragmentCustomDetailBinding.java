/*
 * Binds the fragment_custom_detail layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up four required children by id and wraps them together with the
 * root. The root must be a FrameLayout, because bind casts it. If any child is absent,
 * construction stops with a NullPointerException that names the resource, so a returned binding
 * never holds a null view.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView;

import li.yapp.sdk.R;

/**
 * Stores UI components of fragment_custom_detail.xml.
 */
public final class FragmentCustomDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final ComposeView loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final YLSwipeRefreshWebView webview;

  /**
   * Stores the references exactly as given; bind is the path that checks them before calling here.
   */
  public FragmentCustomDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFragment, @NonNull ComposeView loadingView, @NonNull SwipeRefreshLayout swipeLayout, @NonNull YLSwipeRefreshWebView webview) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
    this.loadingView = loadingView;
    this.swipeLayout = swipeLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself for
    // bind; parent then adds it by hand and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. The order of
    // lookups decides which id is reported: if both loading_view and webview are absent, the
    // message names loading_view.
    missingId: {
      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ComposeView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      YLSwipeRefreshWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentCustomDetailBinding((FrameLayout) rootView, contentFragment, loadingView, swipeLayout, webview);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
