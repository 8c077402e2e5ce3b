/*
 * Holds the product detail screen's views (the scroll area, header, detail container, buy button
 * parts and loading indicators) together with the detail view model. The constructor stores ten
 * views that FragmentValviLiaItemDetailBindingImpl finds by id. inflate and bind both create that
 * implementation, and bind reuses a binding of this type already attached to the view. The view
 * model is set through the abstract setter, which in the implementation also wires the buy button.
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
 * Holds the views of the EC product detail screen layout (fragment_ec_connect_item_detail) and its variables.
 */
public abstract class FragmentValviLiaItemDetailBinding extends ViewDataBinding {
  /**
   * The outermost frame of the screen, as found by its id.
   */
  @NonNull
  public final android.widget.FrameLayout container;
  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final android.widget.LinearLayout headerContainer;
  @NonNull
  public final android.widget.TextView headerText;
  @NonNull
  public final android.widget.LinearLayout detailContainer;
  /**
   * The click target for buying; the implementation puts its listener on this container, not on
   * the buyButton text view.
   */
  @NonNull
  public final android.widget.FrameLayout buyButtonContainer;
  @NonNull
  public final android.widget.ImageView buyButtonBackground;
  @NonNull
  public final android.widget.TextView buyButton;
  /**
   * Progress indicator; nothing in this binding changes its visibility.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;
  /**
   * Loading overlay; like progressBar, nothing in this binding shows or hides it.
   */
  @NonNull
  public final android.widget.FrameLayout loadingScreen;
  /**
   * Null until setViewModel is called; getViewModel returns the last one set.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel mViewModel;

  protected FragmentValviLiaItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.ScrollView scrollView, android.widget.LinearLayout headerContainer, android.widget.TextView headerText, android.widget.LinearLayout detailContainer, android.widget.FrameLayout buyButtonContainer, android.widget.ImageView buyButtonBackground, android.widget.TextView buyButton, android.widget.ProgressBar progressBar, android.widget.FrameLayout loadingScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.scrollView = scrollView;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.detailContainer = detailContainer;
    this.buyButtonContainer = buyButtonContainer;
    this.buyButtonBackground = buyButtonBackground;
    this.buyButton = buyButton;
    this.progressBar = progressBar;
    this.loadingScreen = loadingScreen;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel viewModel);

  public li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentValviLiaItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated detached, so root only supplies layout parameters; the view is
    // attached by hand only when attachToRoot is true and root is not null.
    View view = inflater.inflate(R.layout.fragment_ec_connect_item_detail, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentValviLiaItemDetailBindingImpl(null, view);
  }

  @NonNull
  public static FragmentValviLiaItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentValviLiaItemDetailBinding bind(@NonNull View view) {
    // A binding of another type on the same view does not match, so a fresh binding is made.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentValviLiaItemDetailBinding) {
      return (FragmentValviLiaItemDetailBinding) existing;
    }
    return new FragmentValviLiaItemDetailBindingImpl(null, view);
  }
}
