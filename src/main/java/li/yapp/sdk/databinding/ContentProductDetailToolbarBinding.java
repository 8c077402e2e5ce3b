/*
 * Wraps the content_product_detail_toolbar layout for data binding: it holds the toolbar row, its
 * action and info image buttons, and a YLProductDetailViewModel variable. The static inflate and
 * bind factories build a ContentProductDetailToolbarBindingImpl, which looks each view up by id.
 * Setting the view model on that subclass attaches click listeners to the two buttons.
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
 * Holds the views of the content product detail toolbar layout (content_product_detail_toolbar) and its variables.
 */
public abstract class ContentProductDetailToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout customToolbar;
  @NonNull
  public final android.widget.ImageView toolbarActionButton;
  @NonNull
  public final android.widget.ImageView toolbarInfoButton;
  /**
   * Holds the value last passed to setViewModel. It is null until the first call.
   */
  @Bindable
  protected li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel mViewModel;

  protected ContentProductDetailToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout customToolbar, android.widget.ImageView toolbarActionButton, android.widget.ImageView toolbarInfoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.toolbarActionButton = toolbarActionButton;
    this.toolbarInfoButton = toolbarInfoButton;
  }

  /**
   * The subclass sets the click listeners here. Passing null removes both listeners.
   */
  public abstract void setViewModel(@Nullable li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel viewModel);

  public li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against root with attach set to false lets root supply the layout params, without
    // adding the view twice.
    View view = inflater.inflate(R.layout.content_product_detail_toolbar, root, false);
    // The view is added only when the caller asks for it and a parent exists. A null root ignores
    // attachToRoot.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new ContentProductDetailToolbarBindingImpl(null, view);
  }

  @NonNull
  public static ContentProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view, because there is no parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ContentProductDetailToolbarBinding bind(@NonNull View view) {
    // Reads the binding that an earlier Impl constructor tagged onto this view through setRootTag.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    // Reuses the existing binding, so calling bind twice on the same view does not create a second
    // set of listeners or fields.
    if (existing instanceof ContentProductDetailToolbarBinding) {
      return (ContentProductDetailToolbarBinding) existing;
    }
    return new ContentProductDetailToolbarBindingImpl(null, view);
  }
}
