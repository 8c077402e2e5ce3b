/*
 * Exposes LegalViewModel as a ViewModel through an abstract binding, beside a key module whose
 * provide always returns true.
 */
package li.yapp.sdk.features.legal.presentation;

import androidx.lifecycle.ViewModel;

public final class LegalViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(LegalViewModel legalViewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
