/*
 * Exposes the product detail screen's views: a JazzyViewPager, a nested toolbar binding, an info
 * panel made of a background, an inner layout, a title, a summary and a table, a modal view and
 * two arrow images. inflate builds FragmentProductDetailBindingImpl, which finds each view by id
 * and binds the toolbar from its own view. The view model sits in a field that setViewModel fills
 * and getViewModel returns. executeBindings in the Impl is empty, so setting the view model
 * updates no view by itself.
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
 * Holds the views of the fragment product detail layout (fragment_product_detail) and its variables.
 */
public abstract class FragmentProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.jfeinstein.jazzyviewpager.JazzyViewPager viewPager;
  /**
   * A binding of its own, created in the Impl constructor by
   * ContentProductDetailToolbarBinding.bind on the view with id toolbar, so the toolbar's child
   * views are reached through it rather than through this class.
   */
  @NonNull
  public final li.yapp.sdk.databinding.ContentProductDetailToolbarBinding toolbar;
  @NonNull
  public final android.widget.FrameLayout info;
  @NonNull
  public final android.view.View infoBackground;
  @NonNull
  public final android.widget.LinearLayout infoInner;
  @NonNull
  public final android.widget.TextView infoTitle;
  @NonNull
  public final android.widget.TextView infoSummary;
  @NonNull
  public final android.widget.TableLayout infoTable;
  @NonNull
  public final android.view.View modalView;
  @NonNull
  public final android.widget.ImageView upwardsarrow;
  @NonNull
  public final android.widget.ImageView downwardsarrow;
  /**
   * Null until setViewModel is called; the Impl stores the argument here without notifying
   * observers.
   */
  @Bindable
  protected li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel mViewModel;

  protected FragmentProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jfeinstein.jazzyviewpager.JazzyViewPager viewPager, li.yapp.sdk.databinding.ContentProductDetailToolbarBinding toolbar, android.widget.FrameLayout info, android.view.View infoBackground, android.widget.LinearLayout infoInner, android.widget.TextView infoTitle, android.widget.TextView infoSummary, android.widget.TableLayout infoTable, android.view.View modalView, android.widget.ImageView upwardsarrow, android.widget.ImageView downwardsarrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.info = info;
    this.infoBackground = infoBackground;
    this.infoInner = infoInner;
    this.infoTitle = infoTitle;
    this.infoSummary = infoSummary;
    this.infoTable = infoTable;
    this.modalView = modalView;
    this.upwardsarrow = upwardsarrow;
    this.downwardsarrow = downwardsarrow;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel viewModel);

  /**
   * Returns whatever setViewModel stored last, or null if it was never called.
   */
  public li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated without attaching so that root only supplies layout parameters. It is added below
    // only when attachToRoot is true and root is non-null, so a null root with attachToRoot true
    // skips attaching without an error.
    View view = inflater.inflate(R.layout.fragment_product_detail, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentProductDetailBindingImpl(null, view);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View view) {
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentProductDetailBinding) {
      return (FragmentProductDetailBinding) existing;
    }
    return new FragmentProductDetailBindingImpl(null, view);
  }
}
