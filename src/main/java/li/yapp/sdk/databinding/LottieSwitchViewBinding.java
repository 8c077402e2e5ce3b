/*
 * Wraps the inflated switch layout. bind looks up the off and on animation views and throws with
 * the missing view's resource name if either is absent. Otherwise it returns a binding over the
 * RelativeLayout root. Both inflate overloads end in bind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.R;

/**
 * Binding for the lottie_switch_view layout: the on and off animations of YLLottieSwitchView.
 */
public final class LottieSwitchViewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LottieAnimationView switchOffIcon;
    public final LottieAnimationView switchOnIcon;

    public LottieSwitchViewBinding(RelativeLayout rootView, LottieAnimationView switchOffIcon, LottieAnimationView switchOnIcon) {
        this.rootView = rootView;
        this.switchOffIcon = switchOffIcon;
        this.switchOnIcon = switchOnIcon;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LottieSwitchViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    public static LottieSwitchViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieSwitchViewBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failed lookup reports exactly that view. For
        // example, a layout that has switch_off_icon but lacks switch_on_icon names switch_on_icon
        // in the message.
        int id = R.id.switch_off_icon;
        LottieAnimationView switchOffIcon = ViewBindings.findChildViewById(rootView, id);
        if (switchOffIcon != null) {
            id = R.id.switch_on_icon;
            LottieAnimationView switchOnIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchOnIcon != null) {
                // The root itself must be a RelativeLayout, or this cast throws
                // ClassCastException.
                return new LottieSwitchViewBinding((RelativeLayout) rootView, switchOffIcon, switchOnIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
