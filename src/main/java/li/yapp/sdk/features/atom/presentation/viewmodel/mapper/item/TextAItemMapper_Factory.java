/*
 * Supplies TextAItemMapper without dependencies; newInstance(), and get() through it, build a
 * fresh mapper per call, while create() reuses one factory.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class TextAItemMapper_Factory implements Factory<TextAItemMapper> {
    @Override
    public TextAItemMapper get() {
        return newInstance();
    }

    public static TextAItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TextAItemMapper newInstance() {
        return new TextAItemMapper();
    }

    /**
     * Putting the factory in a nested holder delays its creation until create() needs it.
     */
    public static final class InstanceHolder {
        public static final TextAItemMapper_Factory INSTANCE = new TextAItemMapper_Factory();
    }
}
