/*
 * Supplies VerticalBItemMapper without dependencies; each get() goes through newInstance() to
 * build a fresh mapper, and create() always returns the same factory.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class VerticalBItemMapper_Factory implements Factory<VerticalBItemMapper> {
    @Override
    public VerticalBItemMapper get() {
        return newInstance();
    }

    public static VerticalBItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalBItemMapper newInstance() {
        return new VerticalBItemMapper();
    }

    /**
     * The shared factory is created only when create() first touches this holder class.
     */
    public static final class InstanceHolder {
        public static final VerticalBItemMapper_Factory INSTANCE = new VerticalBItemMapper_Factory();
    }
}
