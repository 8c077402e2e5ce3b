/*
 * Wraps content_valvilia_detail_image for data binding. The binding holds an image ViewPager, its
 * YLValviLiaImageIndicator, left and right arrow images, a comment TextView, and a
 * YLLottieSwitchView, together with a YLValviLiaDetailViewModel variable. The static inflate and
 * bind factories build a ContentValviliaDetailImageBindingImpl, which finds every view by id. bind
 * reuses a binding already tagged on the view.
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
 * Holds the views of the EC detail image carousel layout (content_valvilia_detail_image) and its variables.
 */
public abstract class ContentValviliaDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager imagePager;
  @NonNull
  public final li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaImageIndicator imageIndicator;
  @NonNull
  public final android.widget.ImageView leftArrow;
  @NonNull
  public final android.widget.ImageView rightArrow;
  @NonNull
  public final android.widget.TextView imageComment;
  @NonNull
  public final li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView favorite;
  /**
   * The view model last given to setViewModel. It stays null until that call.
   */
  @Bindable
  protected li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel mViewModel;

  /**
   * The view arguments are matched by position. The Impl passes them in this same order from its
   * findViewById calls, so any reordering must be made in both places.
   */
  protected ContentValviliaDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager imagePager, li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaImageIndicator imageIndicator, android.widget.ImageView leftArrow, android.widget.ImageView rightArrow, android.widget.TextView imageComment, li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView favorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePager = imagePager;
    this.imageIndicator = imageIndicator;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.imageComment = imageComment;
    this.favorite = favorite;
  }

  /**
   * In the shown subclass this only stores the value. No listener or observer is attached.
   */
  public abstract void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel viewModel);

  /**
   * Returns the stored value without touching the views.
   */
  public li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentValviliaDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated against root only so its layout params are resolved. Adding it to root
    // happens separately.
    View view = inflater.inflate(R.layout.content_valvilia_detail_image, root, false);
    // The view is added only when attaching is requested and a parent exists.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // A null binding component means the default binding adapters are used.
    return new ContentValviliaDetailImageBindingImpl(null, view);
  }

  @NonNull
  public static ContentValviliaDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned detached, because there is no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ContentValviliaDetailImageBinding bind(@NonNull View view) {
    // Reads the binding that setRootTag in the Impl constructor stored on the view.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    // An existing binding of this type is returned as is, so a second bind call does not rebuild
    // the fields.
    if (existing instanceof ContentValviliaDetailImageBinding) {
      return (ContentValviliaDetailImageBinding) existing;
    }
    // Builds a new binding only when the view has none of this type.
    return new ContentValviliaDetailImageBindingImpl(null, view);
  }
}
