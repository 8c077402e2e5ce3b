/*
 * Binds the fragment_scroll_weldetor layout: a FrameLayout root holding a ViewPager2 and a
 * LinearLayout with id pageControl. bind checks the pager and then the page control, and throws
 * with the resource name of the first one that is missing. inflate inflates the layout and passes
 * the new view to bind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding for fragment_scroll_weldetor.
 */
public final class FragmentScrollWeldetorBinding implements ViewBinding {
  /**
   * Public here as well as through getRoot, so callers can read it directly.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout pageControl;

  /**
   * Public, so a binding can also be built from views obtained some other way, without the checks
   * in bind.
   */
  public FragmentScrollWeldetorBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager, @NonNull LinearLayout pageControl) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.pageControl = pageControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollWeldetorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollWeldetorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scroll_weldetor, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollWeldetorBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: with both views missing, the error names viewPager because it
    // is looked up first.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pageControl;
      LinearLayout pageControl = ViewBindings.findChildViewById(rootView, id);
      if (pageControl == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new FragmentScrollWeldetorBinding((FrameLayout) rootView, viewPager, pageControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
