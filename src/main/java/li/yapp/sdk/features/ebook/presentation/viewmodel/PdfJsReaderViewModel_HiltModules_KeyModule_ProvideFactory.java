/*
 * Supplies the Boolean result of PdfJsReaderViewModel_HiltModules.KeyModule.provide(), which is
 * always true. create returns one shared instance kept in the holder class.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import dagger.internal.Factory;

public final class PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        return provide();
    }

    public static PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PdfJsReaderViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * Built the first time InstanceHolder is loaded, which is the first call to create.
         */
        public static final PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
