/*
 * Wraps content_valvilia_detail_message for data binding, exposing its message TextView and no
 * binding variables. The inflate and bind factories build a
 * ContentValviliaDetailMessageBindingImpl, and bind reuses any binding of this type already tagged
 * on the view.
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
 * Holds the views of the content valvilia detail message layout (content_valvilia_detail_message) and its variables.
 */
public abstract class ContentValviliaDetailMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView message;

  /**
   * The Impl passes 0 for _localFieldCount, because this layout tracks no observable fields.
   */
  protected ContentValviliaDetailMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  @NonNull
  public static ContentValviliaDetailMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated against root for layout params only. It is added separately below.
    View view = inflater.inflate(R.layout.content_valvilia_detail_message, root, false);
    // A null root ignores attachToRoot.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // A null binding component means no custom binding adapters are used.
    return new ContentValviliaDetailMessageBindingImpl(null, view);
  }

  @NonNull
  public static ContentValviliaDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ContentValviliaDetailMessageBinding bind(@NonNull View view) {
    // Finds the binding that the Impl constructor tagged on this view, if there is one.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ContentValviliaDetailMessageBinding) {
      return (ContentValviliaDetailMessageBinding) existing;
    }
    return new ContentValviliaDetailMessageBindingImpl(null, view);
  }
}
