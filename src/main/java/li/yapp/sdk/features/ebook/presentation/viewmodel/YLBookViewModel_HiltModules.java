/*
 * Groups two nested modules: BindsModule binds YLBookViewModel to ViewModel, and KeyModule.provide
 * always returns true.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLBookViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(YLBookViewModel viewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }

}
