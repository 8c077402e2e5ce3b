/*
 * Abstract binding for the image pager dialog. It exposes the pager and the close image view, and
 * builds its concrete implementation either by inflating dialog_ec_connect_image_pager or by
 * wrapping a view that is already inflated. Each path passes a null binding component.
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
 * Holds the views of the dialog ec connect image pager layout (dialog_ec_connect_image_pager) and its variables.
 */
public abstract class DialogValviLiaImagePagerBinding extends ViewDataBinding {
  @NonNull
  public final li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryViewPager pager;
  @NonNull
  public final android.widget.ImageView close;

  /**
   * Stores the views the implementation found by id; the field count goes straight to
   * ViewDataBinding.
   */
  protected DialogValviLiaImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount, li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryViewPager pager, android.widget.ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.close = close;
  }

  @NonNull
  public static DialogValviLiaImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflated detached; the view is added to root below only when attachToRoot is true and
    // root is non-null.
    View view = inflater.inflate(R.layout.dialog_ec_connect_image_pager, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new DialogValviLiaImagePagerBindingImpl(null, view);
  }

  @NonNull
  public static DialogValviLiaImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static DialogValviLiaImagePagerBinding bind(@NonNull View view) {
    // A binding of this type already on the view is returned as is, which avoids a second binding
    // over the same views. Anything else leads to a new implementation.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof DialogValviLiaImagePagerBinding) {
      return (DialogValviLiaImagePagerBinding) existing;
    }
    return new DialogValviLiaImagePagerBindingImpl(null, view);
  }
}
