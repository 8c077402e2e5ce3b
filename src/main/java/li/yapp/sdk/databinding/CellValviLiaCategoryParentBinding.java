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
 * This class holds the views of the cell ec connect category parent layout bound to their respective IDs.
 * </p>
 */
@SuppressWarnings("deprecation")
public abstract class CellValviLiaCategoryParentBinding extends ViewDataBinding {



  // variables
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryParentCell mCell;
  /**
   * Used only by the click callback of the implementation, not for any displayed value.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel mViewModel;
  /**
   * Both views come from the layout's bound views; the implementation passes them from its
   * bindings array.
   */
  public final android.widget.ImageView parentIcon;
  public final android.widget.TextView parentName;


  /**
   * _localFieldCount is the number of observed-field slots the implementation registers.
   */
  public CellValviLiaCategoryParentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView parentIcon, android.widget.TextView parentName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.parentIcon = parentIcon;
        this.parentName = parentName;
  }

  /**
   * Setting marks the cell dirty and schedules a rebind; views update on the next executeBindings,
   * not immediately.
   */
  public abstract void setCell(@Nullable li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryParentCell cell);
  @Nullable
  public li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryParentCell getCell() {
    return mCell;
  }
  public abstract void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel viewModel);
  @Nullable
  public li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Binds the specified root view and its child views to the corresponding fields.
   *
   * @param view The cell ec connect category parent root view.
   *
   * @return A CellValviLiaCategoryParentBinding for the View.
   */
  @NonNull
  public static CellValviLiaCategoryParentBinding bind(@NonNull View view) {
    // Touches DataBindingUtil so that its mapper is initialised; no binding component is passed.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Binds the specified root view and its child views to the corresponding fields.
   *
   * @param view The cell ec connect category parent root view.
   *
   * @param component The binding component to use.
   *
   * @return A CellValviLiaCategoryParentBinding for the View.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public static CellValviLiaCategoryParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from cell_ec_connect_category_parent.
    return (CellValviLiaCategoryParentBinding)ViewDataBinding.bind(component, view, R.layout.cell_ec_connect_category_parent);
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
  public static CellValviLiaCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so that its mapper is initialised; no binding component is passed.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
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
  public static CellValviLiaCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CellValviLiaCategoryParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, root, attachToRoot, component);
  }

  /**
   * Inflates a view hierarchy using the specified LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @return The binding to the inflated layout.
   */
  @NonNull
  public static CellValviLiaCategoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so that its mapper is initialised; no binding component is passed.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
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
  public static CellValviLiaCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to a parent; the caller adds the root view itself.
    return (CellValviLiaCategoryParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, null, false, component);
  }
}
