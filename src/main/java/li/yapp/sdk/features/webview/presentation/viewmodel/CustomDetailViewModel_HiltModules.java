/*
 * Holds a nested KeyModule whose provide method returns true.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel;

public final class CustomDetailViewModel_HiltModules {

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
