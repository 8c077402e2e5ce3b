package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * <p>
 * This class holds the views of the cell ec connect color variation item layout bound to their respective IDs.
 * </p>
 */
@SuppressWarnings("deprecation")
public abstract class CellValviLiaColorVariationItemBinding extends ViewDataBinding {



  // variables
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell mItem;
  /**
   * Three image views from the variation item layout, assigned in constructor order noStockImage,
   * variationFrame, variationImage.
   */
  public final android.widget.ImageView noStockImage;
  public final android.widget.ImageView variationFrame;
  public final android.widget.ImageView variationImage;


  /**
   * Parameter order must match the order the implementation passes the bound views.
   */
  public CellValviLiaColorVariationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView noStockImage, android.widget.ImageView variationFrame
    , android.widget.ImageView variationImage) {
    super(_bindingComponent, _root, _localFieldCount);
        this.noStockImage = noStockImage;
        this.variationFrame = variationFrame;
        this.variationImage = variationImage;
  }

  /**
   * The item is the only variable; the implementation decides which of its values are observed.
   */
  public abstract void setItem(@Nullable li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell item);
  @Nullable
  public li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell getItem() {
    return mItem;
  }

  /**
   * Binds the specified root view and its child views to the corresponding fields.
   *
   * @param view The cell ec connect color variation item root view.
   *
   * @return A CellValviLiaColorVariationItemBinding for the View.
   */
  @NonNull
  public static CellValviLiaColorVariationItemBinding bind(@NonNull View view) {
    // Passes the default binding component set on DataBindingUtil.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, mapper);
  }

  /**
   * Binds the specified root view and its child views to the corresponding fields.
   *
   * @param view The cell ec connect color variation item root view.
   *
   * @param component The binding component to use.
   *
   * @return A CellValviLiaColorVariationItemBinding for the View.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public static CellValviLiaColorVariationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from cell_ec_connect_color_variation_item.
    return (CellValviLiaColorVariationItemBinding)ViewDataBinding.bind(component, view, R.layout.cell_ec_connect_color_variation_item);
  }

  /**
   * Inflates a new view and binds all fields to it.
   *
   * @param inflater An inflater to inflate views.
   * @param root The view group to which the views are added
   * @param attachToRoot Attach the children to the root
   * @return A binding to the inflated hierarchy.
   */
  @NonNull
  public static CellValviLiaColorVariationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component set on DataBindingUtil.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, mapper);
  }

  /**
   * Inflates a view hierarchy using the specified <code>inflater</code>.
   *
   * @param inflater An inflater to inflate views.
   * @param root The view group to which the views are added
   * @param attachToRoot Attach the children to the root
   * @param component The binding component to use.
   * @return A binding to the inflated hierarchy.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public static CellValviLiaColorVariationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CellValviLiaColorVariationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_color_variation_item, root, attachToRoot, component);
  }

  /**
   * Inflates a view hierarchy using the specified LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @return The binding to the inflated layout.
   */
  @NonNull
  public static CellValviLiaColorVariationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component set on DataBindingUtil.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, mapper);
  }

  /**
   * Inflates a view hierarchy using the specified LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param component The binding component to use.
   * @return The binding to the inflated layout.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public static CellValviLiaColorVariationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view.
    return (CellValviLiaColorVariationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_color_variation_item, null, false, component);
  }
}
