/*
 * Recomputes the login button's state whenever the password field changes. The button is enabled
 * only when the new password and the id stored in the view model are both non-empty. The disabled
 * state uses the disabled background and text colors from resources, while the enabled state uses
 * the design's button color and the enabled text color. Then the show-password icon is hidden for
 * an empty password and shown otherwise. IdChangedHandler is the counterpart that applies this
 * rule from the id side.
 */
package app.auth.ui;

import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.R;
import li.yapp.sdk.features.auth.domain.entity.AuthData;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PasswordChangedHandler extends Lambda implements Function1 {
    public final YLAuthFragment fragment;

    public PasswordChangedHandler(YLAuthFragment yLAuthFragment) {
        super(1);
        this.fragment = yLAuthFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        String str = (String) obj;
        YLAuthFragment yLAuthFragment = this.fragment;
        if (str == null || str.length() == 0) {
            yLAuthFragment.getViewModel().getLoginEnabled().setValue(Boolean.FALSE);
            yLAuthFragment.getViewModel().getLoginButtonColor().setValue(yLAuthFragment.getResources().getColor(R.color.auth_login_button_disabled_background, null));
            yLAuthFragment.getViewModel().getLoginButtonTextColor().setValue(yLAuthFragment.getResources().getColor(R.color.auth_login_button_disabled_text, null));
        } else {
            // The id comes from the view model, so a password of "x" with a stored id of null or
            // "" still keeps login disabled.
            CharSequence charSequence = (CharSequence) yLAuthFragment.getViewModel().getInputId().getValue();
            if (charSequence == null || charSequence.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                yLAuthFragment.getViewModel().getLoginEnabled().setValue(Boolean.FALSE);
                yLAuthFragment.getViewModel().getLoginButtonColor().setValue(yLAuthFragment.getResources().getColor(R.color.auth_login_button_disabled_background, null));
                yLAuthFragment.getViewModel().getLoginButtonTextColor().setValue(yLAuthFragment.getResources().getColor(R.color.auth_login_button_disabled_text, null));
            } else {
                yLAuthFragment.getViewModel().getLoginEnabled().setValue(Boolean.TRUE);
                MutableLiveData<Integer> loginButtonColor = yLAuthFragment.getViewModel().getLoginButtonColor();
                AuthData data = yLAuthFragment.getViewModel().getData();
                // Without loaded data or a design, the enabled login color is set to null.
                Integer num = null;
                if (data != null) {
                    AuthData.Design design = data.getDesign();
                    if (design != null) {
                        num = design.getButtonColor();
                    }
                }
                loginButtonColor.setValue(num);
                yLAuthFragment.getViewModel().getLoginButtonTextColor().setValue(yLAuthFragment.getResources().getColor(R.color.auth_login_button_enabled_text, null));
            }
        }
        // The password alone decides this, so 8 (View.GONE) hides the icon and 0 (View.VISIBLE)
        // shows it.
        if (str == null || str.length() == 0) {
            yLAuthFragment.getViewModel().getPasswordShowIconVisibility().setValue(8);
        } else {
            yLAuthFragment.getViewModel().getPasswordShowIconVisibility().setValue(0);
        }
        return Unit.INSTANCE;
    }
}
