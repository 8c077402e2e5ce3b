/*
 * Supplies CardCItemMapper with no inputs: get() delegates to newInstance(), which builds a new
 * mapper per call, and create() reuses one factory instance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class CardCItemMapper_Factory implements Factory<CardCItemMapper> {
    @Override
    public CardCItemMapper get() {
        return newInstance();
    }

    public static CardCItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardCItemMapper newInstance() {
        return new CardCItemMapper();
    }

    /**
     * Holding the factory in a nested class delays its creation until create() first runs.
     */
    public static final class InstanceHolder {
        public static final CardCItemMapper_Factory INSTANCE = new CardCItemMapper_Factory();
    }
}
