/*
 * Declares the typed view holder for a free-word search history row: one history text view and an
 * appearance variable. Unlike the form2 bindings, the factories here inflate the layout themselves
 * and construct the concrete class directly, and bind first reuses any binding already recorded on
 * the view. The concrete class resolves the view by id and stores the appearance when it is set.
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
 * Holds the views of the item ec connect free word search history layout (item_ec_connect_free_word_search_history) and its variables.
 */
public abstract class ItemValviLiaFreeWordSearchHistoryBinding extends ViewDataBinding {
  /**
   * Resolved once from R.id.history when the binding is built.
   */
  @NonNull
  public final android.widget.TextView history;
  /**
   * Marked as a bindable property of this binding; only the setter changes it.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance.History mAppearance;

  /**
   * The concrete class passes the looked-up view here so the public field is set before its
   * constructor continues.
   */
  protected ItemValviLiaFreeWordSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView history) {
    super(_bindingComponent, _root, _localFieldCount);
    this.history = history;
  }

  public abstract void setAppearance(@Nullable li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance.History appearance);

  public li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance.History getAppearance() {
    return mAppearance;
  }

  @NonNull
  public static ItemValviLiaFreeWordSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false still lets the parent generate layout parameters; adding
    // the view is handled separately below.
    View view = inflater.inflate(R.layout.item_ec_connect_free_word_search_history, root, false);
    // The view is added only when both conditions hold; with attachToRoot true but no parent, a
    // detached view is returned.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new ItemValviLiaFreeWordSearchHistoryBindingImpl(null, view);
  }

  @NonNull
  public static ItemValviLiaFreeWordSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ItemValviLiaFreeWordSearchHistoryBinding bind(@NonNull View view) {
    // A view that already carries a binding of this type returns that same instance, so a reused
    // row keeps its stored appearance instead of getting a new, empty binding.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ItemValviLiaFreeWordSearchHistoryBinding) {
      return (ItemValviLiaFreeWordSearchHistoryBinding) existing;
    }
    return new ItemValviLiaFreeWordSearchHistoryBindingImpl(null, view);
  }
}
