/*
 * Declares the binding for cell_ec_connect_label, with a background view and a name text. inflate
 * builds the concrete binding directly with a null component, and bind first reuses any binding of
 * this type already attached to the view.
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
 * Holds the views of the cell ec connect label layout (cell_ec_connect_label) and its variables.
 */
public abstract class CellValviLiaLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View labelBackground;
  @NonNull
  public final android.widget.TextView labelName;

  protected CellValviLiaLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View labelBackground, android.widget.TextView labelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelBackground = labelBackground;
    this.labelName = labelName;
  }

  @NonNull
  public static CellValviLiaLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false keeps the inflater from attaching the view; it is added below only when the
    // caller asks and a parent exists, so attachToRoot with a null root is ignored.
    View view = inflater.inflate(R.layout.cell_ec_connect_label, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new CellValviLiaLabelBindingImpl(null, view);
  }

  @NonNull
  public static CellValviLiaLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static CellValviLiaLabelBinding bind(@NonNull View view) {
    // Reusing an existing binding means binding the same view twice returns the same object rather
    // than a second one.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof CellValviLiaLabelBinding) {
      return (CellValviLiaLabelBinding) existing;
    }
    return new CellValviLiaLabelBindingImpl(null, view);
  }
}
