/*
 * Gives typed access to a description panel from the fragment_ec_connect_description layout: a
 * close button image, a title, a ScrollView and a body text. inflate creates
 * FragmentValviLiaDescriptionBindingImpl on the inflated view. bind returns the binding already
 * tagged on a view and builds a new Impl only when there is none. The binding holds no variables.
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
 * Holds the views of the fragment ec connect description layout (fragment_ec_connect_description) and its variables.
 */
public abstract class FragmentValviLiaDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;
  @NonNull
  public final android.widget.TextView descriptionTitle;
  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final android.widget.TextView descriptionBody;

  protected FragmentValviLiaDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView descriptionTitle, android.widget.ScrollView scrollView, android.widget.TextView descriptionBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descriptionTitle = descriptionTitle;
    this.scrollView = scrollView;
    this.descriptionBody = descriptionBody;
  }

  @NonNull
  public static FragmentValviLiaDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated without attaching, so root only shapes layout parameters. It is added
    // to root just below, when attachToRoot is true and root is non-null.
    View view = inflater.inflate(R.layout.fragment_ec_connect_description, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // The component argument is null, so the binding runs without a DataBindingComponent.
    return new FragmentValviLiaDescriptionBindingImpl(null, view);
  }

  @NonNull
  public static FragmentValviLiaDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding already attached to the view, or binds it now.
   */
  @NonNull
  public static FragmentValviLiaDescriptionBinding bind(@NonNull View view) {
    ViewDataBinding existing = androidx.databinding.DataBindingUtil.getBinding(view);
    // A tagged binding of this type is returned as it is, without finding the views again.
    if (existing instanceof FragmentValviLiaDescriptionBinding) {
      return (FragmentValviLiaDescriptionBinding) existing;
    }
    return new FragmentValviLiaDescriptionBindingImpl(null, view);
  }
}
