/*
 * Gives typed access to the single image view of cell_product_detail. inflate inflates the layout
 * and wraps it in CellProductDetailBindingImpl, which finds the view by id and tags the root with
 * itself. bind returns the binding DataBindingUtil already finds on the view if it is of this
 * type, and only otherwise creates a new one.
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
 * Holds the views of the cell product detail layout (cell_product_detail) and its variables.
 */
public abstract class CellProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  protected CellProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static CellProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against root without attaching lets the parent supply layout params. The view is
    // added afterwards only when attachToRoot is true and root is non-null.
    View view = inflater.inflate(R.layout.cell_product_detail, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new CellProductDetailBindingImpl(null, view);
  }

  @NonNull
  public static CellProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static CellProductDetailBinding bind(@NonNull View view) {
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof CellProductDetailBinding) {
      return (CellProductDetailBinding) existing;
    }
    return new CellProductDetailBindingImpl(null, view);
  }
}
