/*
 * Wraps content_valvilia_detail_label for data binding, exposing its label container LinearLayout
 * and no binding variables. The inflate and bind factories build a
 * ContentValviliaDetailLabelBindingImpl, and bind returns a binding already tagged on the view
 * instead of making a new one.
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
 * Holds the views of the content valvilia detail label layout (content_valvilia_detail_label) and its variables.
 */
public abstract class ContentValviliaDetailLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout labelContainer;

  /**
   * The Impl passes 0 for _localFieldCount, because this layout tracks no observable fields.
   */
  protected ContentValviliaDetailLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout labelContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelContainer = labelContainer;
  }

  @NonNull
  public static ContentValviliaDetailLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated against root for layout params only. Attaching is handled below.
    View view = inflater.inflate(R.layout.content_valvilia_detail_label, root, false);
    // A null root ignores attachToRoot.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // A null binding component means no custom binding adapters are used.
    return new ContentValviliaDetailLabelBindingImpl(null, view);
  }

  @NonNull
  public static ContentValviliaDetailLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ContentValviliaDetailLabelBinding bind(@NonNull View view) {
    // Finds the binding that the Impl constructor tagged on this view, if there is one.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ContentValviliaDetailLabelBinding) {
      return (ContentValviliaDetailLabelBinding) existing;
    }
    return new ContentValviliaDetailLabelBindingImpl(null, view);
  }
}
