/*
 * Supplies VerticalCItemMapper with no inputs: every get() or newInstance() call yields a new
 * mapper, and create() hands out a single factory shared by callers.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class VerticalCItemMapper_Factory implements Factory<VerticalCItemMapper> {
    @Override
    public VerticalCItemMapper get() {
        return newInstance();
    }

    public static VerticalCItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalCItemMapper newInstance() {
        return new VerticalCItemMapper();
    }

    /**
     * Keeping the factory in a nested holder defers building it until the first create() call.
     */
    public static final class InstanceHolder {
        public static final VerticalCItemMapper_Factory INSTANCE = new VerticalCItemMapper_Factory();
    }
}
