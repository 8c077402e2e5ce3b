/*
 * Declares the typed view holder for a drill-down search row: title and value text views and one
 * item variable. The factories inflate the layout and construct the concrete class directly, and
 * bind reuses a binding already recorded on the view. In the concrete class, setting an item
 * writes its title and value at once and makes a tap on the row call the item's click handler.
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
 * Holds the views of the item ec connect search drill down layout (item_ec_connect_search_drill_down) and its variables.
 */
public abstract class ItemValviLiaSearchDrillDownBinding extends ViewDataBinding {
  /**
   * Filled from the item's drill-down title when an item is set.
   */
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.TextView value;
  /**
   * Marked as a bindable property; the concrete setter also updates the views as it stores it.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.view.item.SearchDrillDownItem mItem;

  /**
   * Both views arrive already resolved from the concrete class, so the public fields are ready
   * before its constructor finishes.
   */
  protected ItemValviLiaSearchDrillDownBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  public abstract void setItem(@Nullable li.yapp.sdk.features.valvilia.presentation.view.item.SearchDrillDownItem item);

  public li.yapp.sdk.features.valvilia.presentation.view.item.SearchDrillDownItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemValviLiaSearchDrillDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view; the check below decides whether it is added.
    View view = inflater.inflate(R.layout.item_ec_connect_search_drill_down, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new ItemValviLiaSearchDrillDownBindingImpl(null, view);
  }

  @NonNull
  public static ItemValviLiaSearchDrillDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ItemValviLiaSearchDrillDownBinding bind(@NonNull View view) {
    // A view that already carries this binding type returns the existing instance, so the current
    // item and its click listener are kept.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ItemValviLiaSearchDrillDownBinding) {
      return (ItemValviLiaSearchDrillDownBinding) existing;
    }
    return new ItemValviLiaSearchDrillDownBindingImpl(null, view);
  }
}
