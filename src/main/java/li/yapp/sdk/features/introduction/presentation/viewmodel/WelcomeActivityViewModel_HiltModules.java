/*
 * Holds Hilt modules for WelcomeActivityViewModel: an abstract binding that exposes it as a
 * ViewModel, and a key module whose provide always returns true.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WelcomeActivityViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(WelcomeActivityViewModel welcomeActivityViewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
