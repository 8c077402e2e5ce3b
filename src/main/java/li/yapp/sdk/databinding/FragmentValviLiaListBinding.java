/*
 * Holds the product list screen's views with the list view model and list appearance. These are
 * the refreshable list, the header with its cart, filter and free word controls, the count header,
 * the up arrow and a Compose loading view. Creation goes through inflate or bind, which both end
 * in FragmentValviLiaListBindingImpl, which finds the thirteen views by id. bind reuses a binding
 * of this type already attached to the view. The implementation's setViewModel connects the header
 * buttons and the refresh gesture to the view model.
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
 * Holds the views of the EC product list screen layout (fragment_ec_connect_list) and its variables.
 */
public abstract class FragmentValviLiaListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;
  /**
   * Gets its refresh listener from the view model once one is set.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;
  @NonNull
  public final android.widget.LinearLayout headerContainer;
  /**
   * Typed as a plain View, so without a cast only View methods, such as changing the background,
   * apply.
   */
  @NonNull
  public final android.view.View headerBackground;
  @NonNull
  public final android.widget.ImageView headerImage;
  @NonNull
  public final android.widget.ImageView cartButton;
  @NonNull
  public final android.widget.ImageView filterButton;
  /**
   * Shows the view model's free word; the implementation writes to it but never reads typed text
   * back.
   */
  @NonNull
  public final android.widget.EditText freeWordEdit;
  @NonNull
  public final android.widget.LinearLayout itemListHeader;
  /**
   * Its text follows the view model's total count, but only when a lifecycle owner was set before
   * the view model.
   */
  @NonNull
  public final android.widget.TextView countHeader;
  @NonNull
  public final android.widget.ImageView upwardsArrow;
  /**
   * A ComposeView, which shows nothing until content is set on it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView loadingScreen;
  /**
   * Both variables are null until their setters run; the getters return the last values set.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel mViewModel;
  @Bindable
  protected li.yapp.sdk.features.valvilia.domain.entity.appearance.ListAppearance mAppearance;

  /**
   * Takes thirteen views in the order the implementation looks them up; the implementation passes
   * a local field count of 0.
   */
  protected FragmentValviLiaListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView list, android.widget.LinearLayout headerContainer, android.view.View headerBackground, android.widget.ImageView headerImage, android.widget.ImageView cartButton, android.widget.ImageView filterButton, android.widget.EditText freeWordEdit, android.widget.LinearLayout itemListHeader, android.widget.TextView countHeader, android.widget.ImageView upwardsArrow, androidx.compose.ui.platform.ComposeView loadingScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.headerContainer = headerContainer;
    this.headerBackground = headerBackground;
    this.headerImage = headerImage;
    this.cartButton = cartButton;
    this.filterButton = filterButton;
    this.freeWordEdit = freeWordEdit;
    this.itemListHeader = itemListHeader;
    this.countHeader = countHeader;
    this.upwardsArrow = upwardsArrow;
    this.loadingScreen = loadingScreen;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel viewModel);

  public li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAppearance(@Nullable li.yapp.sdk.features.valvilia.domain.entity.appearance.ListAppearance appearance);

  public li.yapp.sdk.features.valvilia.domain.entity.appearance.ListAppearance getAppearance() {
    return mAppearance;
  }

  @NonNull
  public static FragmentValviLiaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated detached, so root only gives layout parameters; the view is added by
    // hand only when attachToRoot is true and root is not null.
    View view = inflater.inflate(R.layout.fragment_ec_connect_list, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentValviLiaListBindingImpl(null, view);
  }

  @NonNull
  public static FragmentValviLiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentValviLiaListBinding bind(@NonNull View view) {
    // A binding of another type on this view does not match, so a new one is built.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentValviLiaListBinding) {
      return (FragmentValviLiaListBinding) existing;
    }
    return new FragmentValviLiaListBindingImpl(null, view);
  }
}
