/*
 * Reacts to each new value of the email field by updating the auth view model's send-button state
 * and the visibility of the email clear control. A null or empty value disables sending and
 * applies the disabled background and text colors from resources. Any other value enables sending
 * and takes the background from the loaded design data. Every update goes through LiveData
 * setValue, so the handler must run on the main thread.
 */
package app.auth.ui;

import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.R;
import li.yapp.sdk.features.auth.domain.entity.AuthData;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmailChangedHandler extends Lambda implements Function1 {
    public final YLAuthFragment fragment;

    public EmailChangedHandler(YLAuthFragment yLAuthFragment) {
        super(1);
        this.fragment = yLAuthFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        YLAuthFragment yLAuthFragment = this.fragment;
        // Null and "" take the same branch, so clearing the field always resets the send button to
        // its disabled look.
        if (str == null || str.length() == 0) {
            // 8 is View.GONE, which hides the clear control for an empty field, and 0 below is
            // View.VISIBLE.
            yLAuthFragment.getViewModel().getEmailDeleteVisibility().setValue(8);
            yLAuthFragment.getViewModel().getSendEnabled().setValue(Boolean.FALSE);
            yLAuthFragment.getViewModel().getSendButtonColor().setValue(yLAuthFragment.getResources().getColor(R.color.auth_login_button_disabled_background, null));
            yLAuthFragment.getViewModel().getSendButtonTextColor().setValue(yLAuthFragment.getResources().getColor(R.color.auth_login_button_disabled_text, null));
        } else {
            yLAuthFragment.getViewModel().getEmailDeleteVisibility().setValue(0);
            yLAuthFragment.getViewModel().getSendEnabled().setValue(Boolean.TRUE);
            MutableLiveData<Integer> sendButtonColor = yLAuthFragment.getViewModel().getSendButtonColor();
            AuthData data = yLAuthFragment.getViewModel().getData();
            // This stays null when no data or design is loaded, so observers of the send color
            // then receive null instead of a color int.
            Integer num = null;
            if (data != null) {
                AuthData.Design design = data.getDesign();
                if (design != null) {
                    num = design.getButtonColor();
                }
            }
            sendButtonColor.setValue(num);
            yLAuthFragment.getViewModel().getSendButtonTextColor().setValue(yLAuthFragment.getResources().getColor(R.color.auth_login_button_enabled_text, null));
        }
        return Unit.INSTANCE;
    }
}
