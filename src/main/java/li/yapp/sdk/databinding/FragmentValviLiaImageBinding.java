/*
 * Gives code the one image view of the image layout, made either by inflating the layout or by
 * binding an existing view. Both paths build a FragmentValviLiaImageBindingImpl, and bind first
 * reuses a binding of this type already attached to the view.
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
 * Holds the views of the fragment ec connect image layout (fragment_ec_connect_image) and its variables.
 */
public abstract class FragmentValviLiaImageBinding extends ViewDataBinding {
  /**
   * The only view held; this binding has no variables, so this view is all the code gets.
   */
  @NonNull
  public final android.widget.ImageView itemImage;

  protected FragmentValviLiaImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  @NonNull
  public static FragmentValviLiaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated detached, so root only provides layout parameters; the view is added
    // by hand only when attachToRoot is true and root is not null.
    View view = inflater.inflate(R.layout.fragment_ec_connect_image, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentValviLiaImageBindingImpl(null, view);
  }

  @NonNull
  public static FragmentValviLiaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentValviLiaImageBinding bind(@NonNull View view) {
    // Reusing the attached binding keeps one binding per view; a binding of any other type leads
    // to a new one.
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentValviLiaImageBinding) {
      return (FragmentValviLiaImageBinding) existing;
    }
    return new FragmentValviLiaImageBindingImpl(null, view);
  }
}
