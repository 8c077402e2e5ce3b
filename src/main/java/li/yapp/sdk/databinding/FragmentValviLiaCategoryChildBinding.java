/*
 * Holds the RecyclerView of the fragment_ec_connect_category_child layout together with a view
 * model slot. inflate creates FragmentValviLiaCategoryChildBindingImpl on the inflated view, and
 * bind reuses the binding tagged on a view or builds one. The Impl's setViewModel only stores the
 * value and runs no bindings, so giving it a view model changes nothing on screen by itself.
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
 * Holds the views of the fragment ec connect category child layout (fragment_ec_connect_category_child) and its variables.
 */
public abstract class FragmentValviLiaCategoryChildBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;
  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel mViewModel;

  protected FragmentValviLiaCategoryChildBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel viewModel);

  public li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentValviLiaCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters. Attaching is done below, and it is skipped when root is
    // null even if attachToRoot is true.
    View view = inflater.inflate(R.layout.fragment_ec_connect_category_child, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentValviLiaCategoryChildBindingImpl(null, view);
  }

  @NonNull
  public static FragmentValviLiaCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentValviLiaCategoryChildBinding bind(@NonNull View view) {
    // Returns the instance that an earlier Impl constructor tagged on the view, so repeated calls
    // share one binding.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentValviLiaCategoryChildBinding) {
      return (FragmentValviLiaCategoryChildBinding) existing;
    }
    return new FragmentValviLiaCategoryChildBindingImpl(null, view);
  }
}
