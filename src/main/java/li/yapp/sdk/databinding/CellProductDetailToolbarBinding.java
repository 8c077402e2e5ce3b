/*
 * Declares the toolbar button and the bindable cell of cell_product_detail_toolbar;
 * CellProductDetailToolbarBindingImpl supplies setCell and applies the cell to the button. Both
 * inflate overloads inflate the layout and build that implementation directly. bind first reuses a
 * binding of this type that is already attached to the view.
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
 * Holds the views of the cell product detail toolbar layout (cell_product_detail_toolbar) and its variables.
 */
public abstract class CellProductDetailToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView toolbarButton;
  @Bindable
  protected li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell mCell;

  protected CellProductDetailToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView toolbarButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarButton = toolbarButton;
  }

  public abstract void setCell(@Nullable li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell cell);

  public li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root while not attaching gives the view its parent's layout params. The view is
    // attached afterwards only when asked and when root is non-null.
    View view = inflater.inflate(R.layout.cell_product_detail_toolbar, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new CellProductDetailToolbarBindingImpl(null, view);
  }

  @NonNull
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static CellProductDetailToolbarBinding bind(@NonNull View view) {
    // The instanceof check also rejects a binding of another layout on the same view; in that case
    // a new implementation is built over the view.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof CellProductDetailToolbarBinding) {
      return (CellProductDetailToolbarBinding) existing;
    }
    return new CellProductDetailToolbarBindingImpl(null, view);
  }
}
