/*
 * Supplies CardBItemMapper without dependencies: every get() or newInstance() call constructs a
 * fresh mapper, and create() returns a single shared factory.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class CardBItemMapper_Factory implements Factory<CardBItemMapper> {
    @Override
    public CardBItemMapper get() {
        return newInstance();
    }

    public static CardBItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardBItemMapper newInstance() {
        return new CardBItemMapper();
    }

    /**
     * Java initializes this holder on first use, so the shared factory appears lazily.
     */
    public static final class InstanceHolder {
        public static final CardBItemMapper_Factory INSTANCE = new CardBItemMapper_Factory();
    }
}
