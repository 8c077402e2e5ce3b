/*
 * Supplies HorizontalAItemMapper to Dagger without dependencies; get() and newInstance() both
 * return a newly constructed mapper each time, and create() returns one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class HorizontalAItemMapper_Factory implements Factory<HorizontalAItemMapper> {
    @Override
    public HorizontalAItemMapper get() {
        return newInstance();
    }

    public static HorizontalAItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HorizontalAItemMapper newInstance() {
        return new HorizontalAItemMapper();
    }

    /**
     * Class initialization of this holder happens on first access, making the shared factory lazy.
     */
    public static final class InstanceHolder {
        public static final HorizontalAItemMapper_Factory INSTANCE = new HorizontalAItemMapper_Factory();
    }
}
