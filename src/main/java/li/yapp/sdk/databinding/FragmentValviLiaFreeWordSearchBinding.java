/*
 * Gives the fragment code the free word search screen's text field and history list, plus its
 * appearance and view model variables. The inflate methods and bind all end in
 * FragmentValviLiaFreeWordSearchBindingImpl, which looks the two views up by id and wires the view
 * model. bind first reuses any binding of this type already attached to the view. Variables go in
 * through the abstract setters and come back out through the plain getters below.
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
 * Holds the views of the fragment ec connect free word search layout (fragment_ec_connect_free_word_search) and its variables.
 */
public abstract class FragmentValviLiaFreeWordSearchBinding extends ViewDataBinding {
  /**
   * The user types the search word here; the implementation keeps it in step with the view model's
   * search text in both directions.
   */
  @NonNull
  public final android.widget.EditText searchText;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyList;
  /**
   * Null until setAppearance is called; getAppearance returns whatever was last passed in.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance mAppearance;
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding; the implementation passes 0, so no
   * observable fields are tracked by index.
   */
  protected FragmentValviLiaFreeWordSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText searchText, androidx.recyclerview.widget.RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
    this.historyList = historyList;
  }

  public abstract void setAppearance(@Nullable li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance appearance);

  public li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance getAppearance() {
    return mAppearance;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel viewModel);

  public li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentValviLiaFreeWordSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated with attachToRoot false, so root only supplies layout parameters and
    // the view is attached by hand below. With attachToRoot true and a null root, the view is
    // returned unattached and nothing fails.
    View view = inflater.inflate(R.layout.fragment_ec_connect_free_word_search, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentValviLiaFreeWordSearchBindingImpl(null, view);
  }

  @NonNull
  public static FragmentValviLiaFreeWordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentValviLiaFreeWordSearchBinding bind(@NonNull View view) {
    // If the view carries a binding of some other type, it does not match, and a new binding is
    // made for the view.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentValviLiaFreeWordSearchBinding) {
      return (FragmentValviLiaFreeWordSearchBinding) existing;
    }
    return new FragmentValviLiaFreeWordSearchBindingImpl(null, view);
  }
}
