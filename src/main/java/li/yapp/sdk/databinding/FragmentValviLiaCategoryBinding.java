/*
 * Gives typed access to a single category pager, a YLValviLiaCategoryViewPager found in the
 * fragment_ec_connect_category layout. inflate builds FragmentValviLiaCategoryBindingImpl on the
 * new view. bind hands back a binding already tagged on the view before creating a new one.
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
 * Holds the views of the fragment ec connect category layout (fragment_ec_connect_category) and its variables.
 */
public abstract class FragmentValviLiaCategoryBinding extends ViewDataBinding {
  @NonNull
  public final li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryViewPager categoryPager;

  protected FragmentValviLiaCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryViewPager categoryPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryPager = categoryPager;
  }

  @NonNull
  public static FragmentValviLiaCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated detached so that root only provides layout parameters. Attaching happens below when
    // attachToRoot is true and root is non-null.
    View view = inflater.inflate(R.layout.fragment_ec_connect_category, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentValviLiaCategoryBindingImpl(null, view);
  }

  @NonNull
  public static FragmentValviLiaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentValviLiaCategoryBinding bind(@NonNull View view) {
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    // Only a tagged binding that is an instance of this type is reused; any other tag leads to a
    // new Impl on the same view.
    if (existing instanceof FragmentValviLiaCategoryBinding) {
      return (FragmentValviLiaCategoryBinding) existing;
    }
    return new FragmentValviLiaCategoryBindingImpl(null, view);
  }
}
