/*
 * Supplies VerticalAItemMapper to Dagger with no dependencies: get() and newInstance() each
 * construct a new mapper, while create() returns one shared factory instance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class VerticalAItemMapper_Factory implements Factory<VerticalAItemMapper> {
    @Override
    public VerticalAItemMapper get() {
        return newInstance();
    }

    public static VerticalAItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalAItemMapper newInstance() {
        return new VerticalAItemMapper();
    }

    /**
     * Java initializes this nested holder on first use, so the shared factory is built lazily.
     */
    public static final class InstanceHolder {
        public static final VerticalAItemMapper_Factory INSTANCE = new VerticalAItemMapper_Factory();
    }
}
