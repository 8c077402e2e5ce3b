/*
 * Supplies VerticalEItemMapper with no dependencies: get() and newInstance() each build a fresh
 * mapper, and create() always returns the same shared factory object.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class VerticalEItemMapper_Factory implements Factory<VerticalEItemMapper> {
    @Override
    public VerticalEItemMapper get() {
        return newInstance();
    }

    public static VerticalEItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalEItemMapper newInstance() {
        return new VerticalEItemMapper();
    }

    /**
     * The factory is built once, when create() first triggers initialization of this holder.
     */
    public static final class InstanceHolder {
        public static final VerticalEItemMapper_Factory INSTANCE = new VerticalEItemMapper_Factory();
    }
}
