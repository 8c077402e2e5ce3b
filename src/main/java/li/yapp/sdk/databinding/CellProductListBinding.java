/*
 * Gives typed access to the icon and text views of cell_product_list. inflate inflates the layout
 * and wraps it in CellProductListBindingImpl. bind returns a binding of this type that
 * DataBindingUtil already finds on the view, and creates a new implementation only when there is
 * none.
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
 * Holds the views of the cell product list layout (cell_product_list) and its variables.
 */
public abstract class CellProductListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView text;

  protected CellProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static CellProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against root without attaching supplies the parent's layout params. The view is
    // attached afterwards only when attachToRoot is true and root is non-null, so a null root just
    // returns an unattached view.
    View view = inflater.inflate(R.layout.cell_product_list, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new CellProductListBindingImpl(null, view);
  }

  @NonNull
  public static CellProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static CellProductListBinding bind(@NonNull View view) {
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof CellProductListBinding) {
      return (CellProductListBinding) existing;
    }
    return new CellProductListBindingImpl(null, view);
  }
}
