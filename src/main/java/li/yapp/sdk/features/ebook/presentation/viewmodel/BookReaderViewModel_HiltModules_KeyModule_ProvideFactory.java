/*
 * Supplies the Boolean result of BookReaderViewModel_HiltModules.KeyModule.provide(). create
 * returns a single instance held in the nested holder class.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import dagger.internal.Factory;

public final class BookReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        return provide();
    }

    public static BookReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return BookReaderViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens on the first call to create.
         */
        public static final BookReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookReaderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
