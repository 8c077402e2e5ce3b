/*
 * Holds the search screen's toolbar, list, clear and search buttons and a child container, plus
 * the search view model. inflate and bind both produce FragmentValviLiaSearchBindingImpl, which
 * finds the five views by id. bind reuses a binding of this type already attached to the view.
 * This binding attaches no behaviour to the views, and the view model is only stored.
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
 * Holds the views of the fragment ec connect search layout (fragment_ec_connect_search) and its variables.
 */
public abstract class FragmentValviLiaSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;
  @NonNull
  public final android.widget.Button clear;
  @NonNull
  public final android.widget.Button search;
  /**
   * A frame for nested content; nothing in this binding puts anything into it.
   */
  @NonNull
  public final android.widget.FrameLayout childContainer;
  /**
   * Null until setViewModel runs; getViewModel returns the last one set.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel mViewModel;

  protected FragmentValviLiaSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, androidx.recyclerview.widget.RecyclerView list, android.widget.Button clear, android.widget.Button search, android.widget.FrameLayout childContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.list = list;
    this.clear = clear;
    this.search = search;
    this.childContainer = childContainer;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel viewModel);

  public li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentValviLiaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated detached, so root only gives layout parameters; the view is attached
    // by hand only when attachToRoot is true and root is not null.
    View view = inflater.inflate(R.layout.fragment_ec_connect_search, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentValviLiaSearchBindingImpl(null, view);
  }

  @NonNull
  public static FragmentValviLiaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentValviLiaSearchBinding bind(@NonNull View view) {
    // A binding of another type on this view does not match, so a new binding is made.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentValviLiaSearchBinding) {
      return (FragmentValviLiaSearchBinding) existing;
    }
    return new FragmentValviLiaSearchBindingImpl(null, view);
  }
}
