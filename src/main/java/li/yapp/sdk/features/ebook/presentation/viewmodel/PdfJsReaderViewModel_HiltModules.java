/*
 * Groups two nested modules: BindsModule binds PdfJsReaderViewModel to ViewModel, and
 * KeyModule.provide always returns true.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PdfJsReaderViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(PdfJsReaderViewModel viewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }

}
