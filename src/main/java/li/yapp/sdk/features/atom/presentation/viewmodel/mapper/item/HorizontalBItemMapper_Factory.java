/*
 * Supplies HorizontalBItemMapper with no dependencies: each get() routes through newInstance() to
 * build a fresh mapper, while create() always returns the same factory object.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class HorizontalBItemMapper_Factory implements Factory<HorizontalBItemMapper> {
    @Override
    public HorizontalBItemMapper get() {
        return newInstance();
    }

    public static HorizontalBItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HorizontalBItemMapper newInstance() {
        return new HorizontalBItemMapper();
    }

    /**
     * The shared factory is built only once this holder class is first initialized by create().
     */
    public static final class InstanceHolder {
        public static final HorizontalBItemMapper_Factory INSTANCE = new HorizontalBItemMapper_Factory();
    }
}
