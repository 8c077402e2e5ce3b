/*
 * Supplies VerticalDItemMapper to Dagger without dependencies; get() delegates to newInstance(),
 * which constructs a separate mapper per call, while create() reuses one factory.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class VerticalDItemMapper_Factory implements Factory<VerticalDItemMapper> {
    @Override
    public VerticalDItemMapper get() {
        return newInstance();
    }

    public static VerticalDItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalDItemMapper newInstance() {
        return new VerticalDItemMapper();
    }

    /**
     * Holder-class initialization on first access makes this shared factory lazily created.
     */
    public static final class InstanceHolder {
        public static final VerticalDItemMapper_Factory INSTANCE = new VerticalDItemMapper_Factory();
    }
}
