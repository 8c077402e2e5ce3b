/*
 * Holds the two Hilt modules for the view model: BindsModule maps it to the ViewModel type, and
 * KeyModule supplies a constant true.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLNotificationViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(YLNotificationViewModel yLNotificationViewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
