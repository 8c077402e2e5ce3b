/*
 * Abstract binding for the variation section. It exposes the label text view and the list view,
 * and builds the concrete binding either by inflating the layout or by wrapping a view that is
 * already inflated. Both inflate paths and the bind path create the same implementation class with
 * a null binding component.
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
 * Holds the views of the content valvilia detail variation layout (content_valvilia_detail_variation) and its variables.
 */
public abstract class ContentValviliaDetailVariationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView variationLabel;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView variationList;

  /**
   * Stores the views the implementation found by id and passes the local field count on to
   * ViewDataBinding unchanged.
   */
  protected ContentValviliaDetailVariationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView variationLabel, androidx.recyclerview.widget.RecyclerView variationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.variationLabel = variationLabel;
    this.variationList = variationList;
  }

  @NonNull
  public static ContentValviliaDetailVariationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is always inflated detached and added by hand below. A null root with attachToRoot
    // true leaves the view unattached instead of throwing.
    View view = inflater.inflate(R.layout.content_valvilia_detail_variation, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new ContentValviliaDetailVariationBindingImpl(null, view);
  }

  @NonNull
  public static ContentValviliaDetailVariationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static ContentValviliaDetailVariationBinding bind(@NonNull View view) {
    // A binding of this type already stored on the view is returned, so the same views are not
    // wrapped twice. A binding of another type falls through, and a new implementation is made.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof ContentValviliaDetailVariationBinding) {
      return (ContentValviliaDetailVariationBinding) existing;
    }
    return new ContentValviliaDetailVariationBindingImpl(null, view);
  }
}
