/*
 * Gives typed access to the three photo image views of cell_photo_collection. Each inflate
 * overload inflates the layout and wraps the new view in CellPhotoCollectionBindingImpl, which
 * looks the views up by id and tags the root with the binding. bind first asks DataBindingUtil for
 * a binding already on that root, so one view does not get two bindings, and builds a new one only
 * otherwise.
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
 * Holds the views of the cell photo collection layout (cell_photo_collection) and its variables.
 */
public abstract class CellPhotoCollectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView photo0;
  @NonNull
  public final android.widget.ImageView photo1;
  @NonNull
  public final android.widget.ImageView photo2;

  protected CellPhotoCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView photo0, android.widget.ImageView photo1, android.widget.ImageView photo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo0 = photo0;
    this.photo1 = photo1;
    this.photo2 = photo2;
  }

  @NonNull
  public static CellPhotoCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against root while passing false lets the parent supply layout params without
    // attaching the view. The view is added by hand only when attachToRoot is set and a parent
    // exists, so a null root with attachToRoot true just returns an unattached view.
    View view = inflater.inflate(R.layout.cell_photo_collection, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new CellPhotoCollectionBindingImpl(null, view);
  }

  @NonNull
  public static CellPhotoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static CellPhotoCollectionBinding bind(@NonNull View view) {
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof CellPhotoCollectionBinding) {
      return (CellPhotoCollectionBinding) existing;
    }
    return new CellPhotoCollectionBindingImpl(null, view);
  }
}
