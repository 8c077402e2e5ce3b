package li.yapp.sdk.features.ebook.presentation.viewmodel;

/**
 * Hilt modules of BookReaderViewModel. It is created through its assisted factory, so only the key module that
 * marks it as a Hilt view model exists.
 */
public final class BookReaderViewModel_HiltModules {

    public static final class KeyModule {
        /**
         * This flag is always true.
         */
        public static boolean provide() {
            return true;
        }
    }

}
