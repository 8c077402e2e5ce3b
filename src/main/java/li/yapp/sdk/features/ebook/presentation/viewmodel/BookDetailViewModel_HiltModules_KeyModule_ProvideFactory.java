/*
 * Supplies the Boolean result of BookDetailViewModel_HiltModules.KeyModule.provide(). create
 * returns one shared instance kept in the nested holder class.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import dagger.internal.Factory;

public final class BookDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        return provide();
    }

    public static BookDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return BookDetailViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * The holder class is initialised on first use of create, which builds the single instance
         * at that point.
         */
        public static final BookDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookDetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
