/*
 * Wraps content_valvilia_detail_description for data binding, exposing its title TextView and
 * title icon ImageView, with no binding variables. The inflate and bind factories build a
 * ContentValviliaDetailDescriptionBindingImpl, and bind returns the binding already tagged on a
 * view instead of creating another.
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
 * Holds the views of the content valvilia detail description layout (content_valvilia_detail_description) and its variables.
 */
public abstract class ContentValviliaDetailDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.ImageView titleIcon;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The Impl passes 0.
   */
  protected ContentValviliaDetailDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @NonNull
  public static ContentValviliaDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated against root for its layout params only, so it is never attached twice.
    View view = inflater.inflate(R.layout.content_valvilia_detail_description, root, false);
    // A null root ignores attachToRoot.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // A null binding component means no custom binding adapters are supplied.
    return new ContentValviliaDetailDescriptionBindingImpl(null, view);
  }

  @NonNull
  public static ContentValviliaDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ContentValviliaDetailDescriptionBinding bind(@NonNull View view) {
    // Finds a binding that an Impl constructor has already tagged on the view. This keeps one
    // binding per view.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ContentValviliaDetailDescriptionBinding) {
      return (ContentValviliaDetailDescriptionBinding) existing;
    }
    return new ContentValviliaDetailDescriptionBindingImpl(null, view);
  }
}
