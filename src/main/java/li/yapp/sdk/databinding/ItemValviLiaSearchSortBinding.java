/*
 * Declares the sort search row: a title, the RadioGroup holding the sort options, and one bindable
 * SearchSortInfo. It also provides the factories that create an ItemValviLiaSearchSortBindingImpl.
 * Each inflate call yields new views and a new binding, while bind returns the binding already
 * tagged on the view when its type matches.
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
 * Holds the views of the item ec connect search sort layout (item_ec_connect_search_sort) and its variables.
 */
public abstract class ItemValviLiaSearchSortBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;
  /**
   * A RadioGroup keeps at most one of its RadioButton children checked at a time.
   */
  @NonNull
  public final android.widget.RadioGroup sortGroup;
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo mInfo;

  protected ItemValviLiaSearchSortBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.RadioGroup sortGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.sortGroup = sortGroup;
  }

  public abstract void setInfo(@Nullable li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo info);

  public li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemValviLiaSearchSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.item_ec_connect_search_sort, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new ItemValviLiaSearchSortBindingImpl(null, view);
  }

  @NonNull
  public static ItemValviLiaSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ItemValviLiaSearchSortBinding bind(@NonNull View view) {
    // Reusing the tagged binding keeps one binding object per view. A null tag or a binding of
    // another type leads to a new Impl.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ItemValviLiaSearchSortBinding) {
      return (ItemValviLiaSearchSortBinding) existing;
    }
    return new ItemValviLiaSearchSortBindingImpl(null, view);
  }
}
