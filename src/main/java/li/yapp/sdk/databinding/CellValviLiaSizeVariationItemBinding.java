/*
 * Declares the binding for one variation item of cell_ec_connect_size_variation_item: a text view,
 * two image views and the variation cell shown. inflate creates the concrete binding with a null
 * component and attaches the view only when attachToRoot is true and root is not null. bind
 * returns a binding of this type already on the view, or builds a new one.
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
 * Holds the views of the cell ec connect size variation item layout (cell_ec_connect_size_variation_item) and its variables.
 */
public abstract class CellValviLiaSizeVariationItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView typeText;
  @NonNull
  public final android.widget.ImageView noStockDefaultImage;
  @NonNull
  public final android.widget.ImageView noStockActiveImage;
  /**
   * Null until setItem runs; the concrete setter also writes the text and tap handler, and a null
   * item leaves both unchanged.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell mItem;

  /**
   * The two ImageView parameters share a type, so their order here must match the arguments the
   * concrete class passes, or the fields are silently swapped.
   */
  protected CellValviLiaSizeVariationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView typeText, android.widget.ImageView noStockDefaultImage, android.widget.ImageView noStockActiveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeText = typeText;
    this.noStockDefaultImage = noStockDefaultImage;
    this.noStockActiveImage = noStockActiveImage;
  }

  public abstract void setItem(@Nullable li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell item);

  public li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell getItem() {
    return mItem;
  }

  @NonNull
  public static CellValviLiaSizeVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cell_ec_connect_size_variation_item, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new CellValviLiaSizeVariationItemBindingImpl(null, view);
  }

  @NonNull
  public static CellValviLiaSizeVariationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static CellValviLiaSizeVariationItemBinding bind(@NonNull View view) {
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof CellValviLiaSizeVariationItemBinding) {
      return (CellValviLiaSizeVariationItemBinding) existing;
    }
    return new CellValviLiaSizeVariationItemBindingImpl(null, view);
  }
}
