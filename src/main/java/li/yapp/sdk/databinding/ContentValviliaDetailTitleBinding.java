/*
 * Wraps content_valvilia_detail_title for data binding, exposing its item name TextView and no
 * binding variables. The inflate and bind factories build a ContentValviliaDetailTitleBindingImpl,
 * and bind returns any binding of this type already tagged on the view instead of creating a new
 * one.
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
 * Holds the views of the content valvilia detail title layout (content_valvilia_detail_title) and its variables.
 */
public abstract class ContentValviliaDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemName;

  /**
   * _localFieldCount counts the observable fields the binding tracks.
   */
  protected ContentValviliaDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  @NonNull
  public static ContentValviliaDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated against root only so its layout params are resolved.
    View view = inflater.inflate(R.layout.content_valvilia_detail_title, root, false);
    // A null root ignores attachToRoot.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // A null binding component means the default binding adapters are used.
    return new ContentValviliaDetailTitleBindingImpl(null, view);
  }

  @NonNull
  public static ContentValviliaDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ContentValviliaDetailTitleBinding bind(@NonNull View view) {
    // Reads the binding that an earlier Impl constructor stored on this view.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ContentValviliaDetailTitleBinding) {
      return (ContentValviliaDetailTitleBinding) existing;
    }
    return new ContentValviliaDetailTitleBindingImpl(null, view);
  }
}
