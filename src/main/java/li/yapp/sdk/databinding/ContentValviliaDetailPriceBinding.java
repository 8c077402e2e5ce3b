/*
 * Wraps content_valvilia_detail_price for data binding, exposing the price and tax TextViews and a
 * YLValviLiaDetailViewModel variable. The static inflate and bind factories build a
 * ContentValviliaDetailPriceBindingImpl. When a view model is set, that subclass feeds the model's
 * price text and colour into the two labels.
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
 * Holds the views of the content valvilia detail price layout (content_valvilia_detail_price) and its variables.
 */
public abstract class ContentValviliaDetailPriceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView priceLabel;
  @NonNull
  public final android.widget.TextView taxLabel;
  /**
   * The view model last passed to setViewModel. It is null before the first call.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel mViewModel;

  /**
   * The Impl passes the views in this order, finding priceLabel before taxLabel, so the parameter
   * order must stay matched.
   */
  protected ContentValviliaDetailPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView priceLabel, android.widget.TextView taxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.taxLabel = taxLabel;
  }

  /**
   * The Impl observes the model's LiveData here. A lifecycle owner has to be set before this call,
   * or nothing is observed.
   */
  public abstract void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel viewModel);

  public li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentValviliaDetailPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated against root only so its layout params are resolved.
    View view = inflater.inflate(R.layout.content_valvilia_detail_price, root, false);
    // A null root ignores attachToRoot.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // A null binding component means the default binding adapters are used.
    return new ContentValviliaDetailPriceBindingImpl(null, view);
  }

  @NonNull
  public static ContentValviliaDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ContentValviliaDetailPriceBinding bind(@NonNull View view) {
    // Reads the binding that setRootTag in the Impl constructor stored on the view.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    // An existing binding is reused, so its view model and observers stay in place.
    if (existing instanceof ContentValviliaDetailPriceBinding) {
      return (ContentValviliaDetailPriceBinding) existing;
    }
    return new ContentValviliaDetailPriceBindingImpl(null, view);
  }
}
