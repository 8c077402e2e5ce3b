/*
 * Holds the multiple selection search screen's views and a selection info variable. These are the
 * toolbar and its border, the option list, the clear and OK buttons and a Lottie loading
 * animation. inflate and bind both create FragmentValviLiaSearchMultipleSelectionBindingImpl, and
 * bind reuses a binding of this type already on the view. The info goes in through the abstract
 * setInfo and comes back out through getInfo.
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
 * Holds the views of the fragment ec connect search multiple selection layout (fragment_ec_connect_search_multiple_selection) and its variables.
 */
public abstract class FragmentValviLiaSearchMultipleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final android.view.View toolbarBorder;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;
  @NonNull
  public final android.widget.Button clear;
  @NonNull
  public final android.widget.Button ok;
  /**
   * A Lottie animation view used as the loading indicator; nothing in this binding starts or stops
   * it.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loading;
  /**
   * Null until setInfo is called; getInfo returns the last value passed in.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.components.SearchMultipleSelectionInfo mInfo;

  /**
   * Takes six views in lookup order; the local field count is passed on to the base class.
   */
  protected FragmentValviLiaSearchMultipleSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.view.View toolbarBorder, androidx.recyclerview.widget.RecyclerView list, android.widget.Button clear, android.widget.Button ok, com.airbnb.lottie.LottieAnimationView loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarBorder = toolbarBorder;
    this.list = list;
    this.clear = clear;
    this.ok = ok;
    this.loading = loading;
  }

  public abstract void setInfo(@Nullable li.yapp.sdk.features.valvilia.domain.entity.components.SearchMultipleSelectionInfo info);

  public li.yapp.sdk.features.valvilia.domain.entity.components.SearchMultipleSelectionInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated detached, so root only gives layout parameters; the view is attached
    // by hand only when attachToRoot is true and root is not null.
    View view = inflater.inflate(R.layout.fragment_ec_connect_search_multiple_selection, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentValviLiaSearchMultipleSelectionBindingImpl(null, view);
  }

  @NonNull
  public static FragmentValviLiaSearchMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the view stays unattached, and its root element's layout
    // parameters from the layout are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentValviLiaSearchMultipleSelectionBinding bind(@NonNull View view) {
    // A binding of another type on this view does not match, so a new binding is made for it.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentValviLiaSearchMultipleSelectionBinding) {
      return (FragmentValviLiaSearchMultipleSelectionBinding) existing;
    }
    return new FragmentValviLiaSearchMultipleSelectionBindingImpl(null, view);
  }
}
