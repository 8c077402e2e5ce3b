/*
 * View binding for fragment_coupon that resolves the coupon list and the empty message under a
 * FrameLayout root. It offers only the three-argument inflate, so callers always state the parent
 * and whether to attach.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding for fragment_coupon: the coupon list and the message shown when it is empty.
 */
public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final TextView emptyMessage;

  /**
   * Stores the given views without checks; bind is what ensures they exist.
   */
  public FragmentCouponBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView couponList,
      @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.couponList = couponList;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is returned, then adds it by hand when asked; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids use camelCase resource names, so the error message shows couponList or
      // emptyMessage as written.
      id = R.id.couponList;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new FragmentCouponBinding((FrameLayout) rootView, couponList, emptyMessage);
    }
    // id is the last one tried, which after a break is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
