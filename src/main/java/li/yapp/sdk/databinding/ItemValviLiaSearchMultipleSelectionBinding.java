/*
 * Declares the typed view holder for one row of a multiple-selection search list: a container, a
 * title and a check image, plus variables for the list item and its appearance. The static
 * factories inflate item_ec_connect_search_multiple_selection themselves and construct the
 * concrete class directly, attaching the view to the parent only when asked and a parent exists.
 * bind returns a binding already recorded on the view before creating a new one. The getters
 * return the values last given to the abstract setters.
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
 * Holds the views of the item ec connect search multiple selection layout (item_ec_connect_search_multiple_selection) and its variables.
 */
public abstract class ItemValviLiaSearchMultipleSelectionBinding extends ViewDataBinding {
  /**
   * A LinearLayout wrapping the row content, exposed so callers can reach it directly.
   */
  @NonNull
  public final android.widget.LinearLayout itemContainer;
  @NonNull
  public final android.widget.TextView title;
  /**
   * An image view; nothing in this class sets its image or visibility.
   */
  @NonNull
  public final android.widget.ImageView check;
  /**
   * The list entry that this row represents.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo.ListItem mInfo;
  /**
   * The appearance for the list, stored separately from the entry, so one appearance object can be
   * passed to every row.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance.List mAppearance;

  /**
   * The three views arrive already resolved from the concrete class and are assigned before it
   * continues.
   */
  protected ItemValviLiaSearchMultipleSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemContainer, android.widget.TextView title, android.widget.ImageView check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.title = title;
    this.check = check;
  }

  public abstract void setInfo(@Nullable li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo.ListItem info);

  public li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo.ListItem getInfo() {
    return mInfo;
  }

  public abstract void setAppearance(@Nullable li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance.List appearance);

  public li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance.List getAppearance() {
    return mAppearance;
  }

  @NonNull
  public static ItemValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false, so the parent supplies layout parameters and the view is
    // added by hand below only when requested and a parent exists.
    View view = inflater.inflate(R.layout.item_ec_connect_search_multiple_selection, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new ItemValviLiaSearchMultipleSelectionBindingImpl(null, view);
  }

  @NonNull
  public static ItemValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ItemValviLiaSearchMultipleSelectionBinding bind(@NonNull View view) {
    // Returns the existing instance when the view already carries a binding of this type, so
    // repeated bind calls on a reused row share one binding and its stored variables.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ItemValviLiaSearchMultipleSelectionBinding) {
      return (ItemValviLiaSearchMultipleSelectionBinding) existing;
    }
    return new ItemValviLiaSearchMultipleSelectionBindingImpl(null, view);
  }
}
