/*
 * Binds the book cover layout, whose root is the ImageButton itself. bind performs no child
 * lookup, so rootView and imageView end up as the same object. Both inflate overloads delegate to
 * bind after the optional attach.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * Stores UI components of pager_book.xml: one book cover.
 */
public final class PagerBookBinding implements ViewBinding {
  @NonNull
  public final ImageButton rootView;

  @NonNull
  public final ImageButton imageView;

  public PagerBookBinding(@NonNull ImageButton rootView, @NonNull ImageButton imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_book, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBookBinding bind(@NonNull View rootView) {
    // The only possible failure is a ClassCastException when the root is not an ImageButton. There
    // is no missing-id check, because no child is searched.
    ImageButton imageView = (ImageButton) rootView;
    return new PagerBookBinding((ImageButton) rootView, imageView);
  }
}
