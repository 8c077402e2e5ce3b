/*
 * Declares the typed views and bindable variables of the price search row, plus the factories that
 * create its binding. Every inflate call returns a new ItemValviLiaSearchPriceBindingImpl. bind
 * first reuses a binding already tagged on the view. The setters are abstract and implemented by
 * the Impl class, and the getters read the protected fields that the Impl writes.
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
 * Holds the views of the item ec connect search price layout (item_ec_connect_search_price) and its variables.
 */
public abstract class ItemValviLiaSearchPriceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.EditText minPrice;
  @NonNull
  public final android.widget.EditText maxPrice;
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.view.item.SearchPriceItem mPriceItem;
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.components.SearchPriceInfo mPriceInfo;

  /**
   * Receives views the subclass has already looked up, in the order title, minimum price, maximum
   * price.
   */
  protected ItemValviLiaSearchPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.EditText minPrice, android.widget.EditText maxPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.minPrice = minPrice;
    this.maxPrice = maxPrice;
  }

  public abstract void setPriceItem(@Nullable li.yapp.sdk.features.valvilia.presentation.view.item.SearchPriceItem priceItem);

  public li.yapp.sdk.features.valvilia.presentation.view.item.SearchPriceItem getPriceItem() {
    return mPriceItem;
  }

  public abstract void setPriceInfo(@Nullable li.yapp.sdk.features.valvilia.domain.entity.components.SearchPriceInfo priceInfo);

  public li.yapp.sdk.features.valvilia.domain.entity.components.SearchPriceInfo getPriceInfo() {
    return mPriceInfo;
  }

  @NonNull
  public static ItemValviLiaSearchPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater build layout parameters for that parent, while false leaves
    // attaching to the check below.
    View view = inflater.inflate(R.layout.item_ec_connect_search_price, root, false);
    // Attaches only when attaching was requested and a parent exists, so a null root with
    // attachToRoot true returns a detached view.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new ItemValviLiaSearchPriceBindingImpl(null, view);
  }

  @NonNull
  public static ItemValviLiaSearchPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ItemValviLiaSearchPriceBinding bind(@NonNull View view) {
    // The instanceof check also fails for null. A view with no tag, or one tagged with a binding
    // of another type, therefore gets a fresh Impl that looks its views up again.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ItemValviLiaSearchPriceBinding) {
      return (ItemValviLiaSearchPriceBinding) existing;
    }
    return new ItemValviLiaSearchPriceBindingImpl(null, view);
  }
}
