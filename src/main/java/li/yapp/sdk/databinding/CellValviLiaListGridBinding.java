/*
 * Declares the binding for the product cell of cell_ec_connect_list_grid: twelve views from the
 * layout, the product cell shown and seven nullable spacing values. inflate creates the concrete
 * binding directly with a null component and adds the view to the parent only on request. bind
 * reuses a binding of this type already attached to the view. The concrete class decides what each
 * setter does, and the getters here only return the last value stored.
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
 * Holds the views of the EC product list cell layout (cell_ec_connect_list_grid) and its variables.
 */
public abstract class CellValviLiaListGridBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
  @NonNull
  public final android.widget.ImageView itemImage;
  @NonNull
  public final android.widget.ImageView skeletonImage;
  @NonNull
  public final li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView favorite;
  @NonNull
  public final android.widget.TextView itemSubName;
  @NonNull
  public final android.widget.TextView itemName;
  @NonNull
  public final android.widget.LinearLayout priceContainer;
  @NonNull
  public final android.widget.TextView itemPrice;
  @NonNull
  public final android.widget.TextView taxLabel;
  @NonNull
  public final android.widget.TextView newIcon;
  @NonNull
  public final android.widget.TextView saleIcon;
  @NonNull
  public final android.widget.TextView itemStock;
  /**
   * Null until setItem has stored a cell; setItem also accepts null.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell mItem;
  /**
   * The seven spacing values are boxed Integers, so null is a state distinct from 0; each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected java.lang.Integer mImageLabelsMargin;
  @Bindable
  protected java.lang.Integer mLabelsSideMargin;
  @Bindable
  protected java.lang.Integer mSubTitleAndTitleMargin;
  @Bindable
  protected java.lang.Integer mTitleAndPriceMargin;
  @Bindable
  protected java.lang.Integer mPriceAndStockMargin;
  @Bindable
  protected java.lang.Integer mLabelsBottomMargin;
  @Bindable
  protected java.lang.Integer mPriceItemsGap;

  /**
   * View parameters are positional, and the concrete class passes its findViewById results in
   * exactly this order. Several of them are TextViews, so swapping two of those in either list
   * still compiles but stores the wrong view in a field.
   */
  protected CellValviLiaListGridBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootContainer, android.widget.ImageView itemImage, android.widget.ImageView skeletonImage, li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView favorite, android.widget.TextView itemSubName, android.widget.TextView itemName, android.widget.LinearLayout priceContainer, android.widget.TextView itemPrice, android.widget.TextView taxLabel, android.widget.TextView newIcon, android.widget.TextView saleIcon, android.widget.TextView itemStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.itemImage = itemImage;
    this.skeletonImage = skeletonImage;
    this.favorite = favorite;
    this.itemSubName = itemSubName;
    this.itemName = itemName;
    this.priceContainer = priceContainer;
    this.itemPrice = itemPrice;
    this.taxLabel = taxLabel;
    this.newIcon = newIcon;
    this.saleIcon = saleIcon;
    this.itemStock = itemStock;
  }

  /**
   * The concrete setter writes the cell's texts and click handler immediately instead of waiting
   * for a rebind.
   */
  public abstract void setItem(@Nullable li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell item);

  public li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell getItem() {
    return mItem;
  }

  public abstract void setImageLabelsMargin(@Nullable java.lang.Integer imageLabelsMargin);

  public java.lang.Integer getImageLabelsMargin() {
    return mImageLabelsMargin;
  }

  public abstract void setLabelsSideMargin(@Nullable java.lang.Integer labelsSideMargin);

  public java.lang.Integer getLabelsSideMargin() {
    return mLabelsSideMargin;
  }

  public abstract void setSubTitleAndTitleMargin(@Nullable java.lang.Integer subTitleAndTitleMargin);

  public java.lang.Integer getSubTitleAndTitleMargin() {
    return mSubTitleAndTitleMargin;
  }

  public abstract void setTitleAndPriceMargin(@Nullable java.lang.Integer titleAndPriceMargin);

  public java.lang.Integer getTitleAndPriceMargin() {
    return mTitleAndPriceMargin;
  }

  public abstract void setPriceAndStockMargin(@Nullable java.lang.Integer priceAndStockMargin);

  public java.lang.Integer getPriceAndStockMargin() {
    return mPriceAndStockMargin;
  }

  public abstract void setLabelsBottomMargin(@Nullable java.lang.Integer labelsBottomMargin);

  public java.lang.Integer getLabelsBottomMargin() {
    return mLabelsBottomMargin;
  }

  public abstract void setPriceItemsGap(@Nullable java.lang.Integer priceItemsGap);

  public java.lang.Integer getPriceItemsGap() {
    return mPriceItemsGap;
  }

  @NonNull
  public static CellValviLiaListGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with false gives the cell root's layout parameters without attaching it; the view
    // is added only when attachToRoot is set and root is not null.
    View view = inflater.inflate(R.layout.cell_ec_connect_list_grid, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // A null component is passed, so no custom DataBindingComponent takes part in this binding.
    return new CellValviLiaListGridBindingImpl(null, view);
  }

  @NonNull
  public static CellValviLiaListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static CellValviLiaListGridBinding bind(@NonNull View view) {
    // getBinding returns any binding already tied to the view. A binding of this type is reused;
    // otherwise a new concrete binding is built, which looks up all twelve views again by id.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof CellValviLiaListGridBinding) {
      return (CellValviLiaListGridBinding) existing;
    }
    return new CellValviLiaListGridBindingImpl(null, view);
  }
}
