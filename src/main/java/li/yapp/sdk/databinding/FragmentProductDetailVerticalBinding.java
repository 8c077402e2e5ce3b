/*
 * Gives typed access to the list and the Compose loading screen of the vertical product detail
 * layout. inflate creates FragmentProductDetailVerticalBindingImpl on the new view. bind returns
 * the binding already tagged on a view and builds a new Impl only when there is none.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Holds the views of the fragment product detail vertical layout (fragment_product_detail_vertical) and its variables.
 */
public abstract class FragmentProductDetailVerticalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ListView list;
  /**
   * Held as a ComposeView; this binding only finds it and sets no content on it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView loadingScreen;

  protected FragmentProductDetailVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView list, androidx.compose.ui.platform.ComposeView loadingScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingScreen = loadingScreen;
  }

  @NonNull
  public static FragmentProductDetailVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root only lends layout parameters. The view joins root afterwards, and only if
    // attachToRoot is true and root is non-null.
    View view = inflater.inflate(R.layout.fragment_product_detail_vertical, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentProductDetailVerticalBindingImpl(null, view);
  }

  @NonNull
  public static FragmentProductDetailVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentProductDetailVerticalBinding bind(@NonNull View view) {
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    // A binding of another type tagged on the view falls through, and a new Impl is built on the
    // same view.
    if (existing instanceof FragmentProductDetailVerticalBinding) {
      return (FragmentProductDetailVerticalBinding) existing;
    }
    return new FragmentProductDetailVerticalBindingImpl(null, view);
  }
}
