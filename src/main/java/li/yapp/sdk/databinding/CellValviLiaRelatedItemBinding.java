/*
 * Declares the binding for a row of cell_ec_connect_related_item, with image, name, price and tax
 * views and the product summary it shows. inflate creates the concrete binding with a null
 * component and adds the view to the parent only when asked and a parent exists. bind reuses a
 * binding of this type already attached to the view. getItem returns whatever the concrete setItem
 * last stored.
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
 * Holds the views of the cell ec connect related item layout (cell_ec_connect_related_item) and its variables.
 */
public abstract class CellValviLiaRelatedItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemImage;
  @NonNull
  public final android.widget.TextView itemName;
  @NonNull
  public final android.widget.TextView price;
  @NonNull
  public final android.widget.TextView tax;
  /**
   * Null until setItem runs; unlike the other cells here, its type is a domain entity rather than
   * a presentation cell model.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.components.ProductSummaryInfo mItem;

  /**
   * Views are taken in parameter order; name, price and tax are all TextViews, so swapping two of
   * those arguments in the caller still compiles.
   */
  protected CellValviLiaRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemImage, android.widget.TextView itemName, android.widget.TextView price, android.widget.TextView tax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.price = price;
    this.tax = tax;
  }

  public abstract void setItem(@Nullable li.yapp.sdk.features.valvilia.domain.entity.components.ProductSummaryInfo item);

  public li.yapp.sdk.features.valvilia.domain.entity.components.ProductSummaryInfo getItem() {
    return mItem;
  }

  @NonNull
  public static CellValviLiaRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cell_ec_connect_related_item, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new CellValviLiaRelatedItemBindingImpl(null, view);
  }

  @NonNull
  public static CellValviLiaRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static CellValviLiaRelatedItemBinding bind(@NonNull View view) {
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof CellValviLiaRelatedItemBinding) {
      return (CellValviLiaRelatedItemBinding) existing;
    }
    return new CellValviLiaRelatedItemBindingImpl(null, view);
  }
}
