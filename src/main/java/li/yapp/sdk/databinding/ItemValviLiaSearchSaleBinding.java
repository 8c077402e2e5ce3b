/*
 * Declares the sale search row's title and flexbox container, one bindable SearchSaleInfo, and the
 * factories that produce an ItemValviLiaSearchSaleBindingImpl. Each inflate call creates new views
 * and a new binding. bind reuses the binding tagged on a view that is already bound. Callers store
 * the info through the abstract setInfo and read it back with getInfo.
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
 * Holds the views of the item ec connect search sale layout (item_ec_connect_search_sale) and its variables.
 */
public abstract class ItemValviLiaSearchSaleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;
  /**
   * The layout's sale_container must be a FlexboxLayout from the com.google.android.flexbox
   * library, or the cast in the Impl constructor fails.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout saleContainer;
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.components.SearchSaleInfo mInfo;

  protected ItemValviLiaSearchSaleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, com.google.android.flexbox.FlexboxLayout saleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.saleContainer = saleContainer;
  }

  public abstract void setInfo(@Nullable li.yapp.sdk.features.valvilia.domain.entity.components.SearchSaleInfo info);

  public li.yapp.sdk.features.valvilia.domain.entity.components.SearchSaleInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemValviLiaSearchSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root to get layout parameters but never lets the inflater attach, leaving
    // attachment to the two-part check that follows.
    View view = inflater.inflate(R.layout.item_ec_connect_search_sale, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new ItemValviLiaSearchSaleBindingImpl(null, view);
  }

  @NonNull
  public static ItemValviLiaSearchSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ItemValviLiaSearchSaleBinding bind(@NonNull View view) {
    // A view with no tag, or one tagged with another binding type, gets a fresh Impl instead of a
    // cast error.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ItemValviLiaSearchSaleBinding) {
      return (ItemValviLiaSearchSaleBinding) existing;
    }
    return new ItemValviLiaSearchSaleBindingImpl(null, view);
  }
}
