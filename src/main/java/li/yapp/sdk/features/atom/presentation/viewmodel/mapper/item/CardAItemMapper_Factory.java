/*
 * Supplies CardAItemMapper to Dagger with no dependencies: get() and newInstance() each build a
 * new mapper, while create() hands back one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class CardAItemMapper_Factory implements Factory<CardAItemMapper> {
    @Override
    public CardAItemMapper get() {
        return newInstance();
    }

    public static CardAItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardAItemMapper newInstance() {
        return new CardAItemMapper();
    }

    /**
     * The nested holder defers building the shared factory until create() first touches it.
     */
    public static final class InstanceHolder {
        public static final CardAItemMapper_Factory INSTANCE = new CardAItemMapper_Factory();
    }
}
