/*
 * Recomputes the login button's state whenever the id field changes. The button is enabled only
 * when both the new id and the password currently stored in the view model are non-empty.
 * Otherwise it is disabled and given the disabled background and text colors from resources. The
 * enabled background comes from the loaded design data. PasswordChangedHandler applies the same
 * rule from the password side, so both must stay in step for the button state to remain
 * consistent.
 */
package app.auth.ui;

import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.R;
import li.yapp.sdk.features.auth.domain.entity.AuthData;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdChangedHandler extends Lambda implements Function1 {
    public final YLAuthFragment fragment;

    public IdChangedHandler(YLAuthFragment yLAuthFragment) {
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
            // The password comes from the view model's stored value, not the text field, so for id
            // "a" with a stored password of "" or null, login stays disabled.
            CharSequence charSequence = (CharSequence) yLAuthFragment.getViewModel().getInputPassword().getValue();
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
        // This depends on the id alone, so the clear control shows whenever the id is non-empty,
        // even while login stays disabled.
        if (str == null || str.length() == 0) {
            yLAuthFragment.getViewModel().getIdDeleteVisibility().setValue(8);
        } else {
            yLAuthFragment.getViewModel().getIdDeleteVisibility().setValue(0);
        }
        return Unit.INSTANCE;
    }
}
