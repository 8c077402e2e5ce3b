/*
 * Supplies HorizontalCItemMapper without inputs; every call to get() or newInstance() creates a
 * separate mapper, and create() hands out one factory shared by all callers.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class HorizontalCItemMapper_Factory implements Factory<HorizontalCItemMapper> {
    @Override
    public HorizontalCItemMapper get() {
        return newInstance();
    }

    public static HorizontalCItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HorizontalCItemMapper newInstance() {
        return new HorizontalCItemMapper();
    }

    /**
     * Deferring the factory to this nested class means it is built on the first create() call.
     */
    public static final class InstanceHolder {
        public static final HorizontalCItemMapper_Factory INSTANCE = new HorizontalCItemMapper_Factory();
    }
}
