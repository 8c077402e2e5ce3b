/*
 * Wraps content_valvilia_detail_stock for data binding, exposing its stock TextView and a
 * YLValviLiaDetailViewModel variable. The static inflate and bind factories build a
 * ContentValviliaDetailStockBindingImpl, whose setViewModel only stores the model, so the label's
 * text is not driven by this binding. bind reuses a binding already tagged on the view.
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
 * Holds the views of the content valvilia detail stock layout (content_valvilia_detail_stock) and its variables.
 */
public abstract class ContentValviliaDetailStockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView stockLabel;
  /**
   * Holds the last model passed to setViewModel. It is null until then.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel mViewModel;

  protected ContentValviliaDetailStockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView stockLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockLabel = stockLabel;
  }

  /**
   * The subclass only records the value, and the views are not changed.
   */
  public abstract void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel viewModel);

  /**
   * Returns the stored model and does not touch the label.
   */
  public li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentValviliaDetailStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated against root for layout params only. It is attached separately below.
    View view = inflater.inflate(R.layout.content_valvilia_detail_stock, root, false);
    // A null root ignores attachToRoot.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // A null binding component means no custom binding adapters are used.
    return new ContentValviliaDetailStockBindingImpl(null, view);
  }

  @NonNull
  public static ContentValviliaDetailStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ContentValviliaDetailStockBinding bind(@NonNull View view) {
    // Finds the binding that the Impl constructor tagged on this view, if there is one.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    // Returning the existing binding keeps the model it already holds.
    if (existing instanceof ContentValviliaDetailStockBinding) {
      return (ContentValviliaDetailStockBinding) existing;
    }
    return new ContentValviliaDetailStockBindingImpl(null, view);
  }
}
