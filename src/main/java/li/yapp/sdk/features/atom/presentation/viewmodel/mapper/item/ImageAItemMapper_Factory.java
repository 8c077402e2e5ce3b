/*
 * Supplies ImageAItemMapper to Dagger with no dependencies: get() and newInstance() each build a
 * new mapper, and create() returns a single shared factory.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class ImageAItemMapper_Factory implements Factory<ImageAItemMapper> {
    @Override
    public ImageAItemMapper get() {
        return newInstance();
    }

    public static ImageAItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ImageAItemMapper newInstance() {
        return new ImageAItemMapper();
    }

    /**
     * The holder is initialized on first access, so the factory is created lazily.
     */
    public static final class InstanceHolder {
        public static final ImageAItemMapper_Factory INSTANCE = new ImageAItemMapper_Factory();
    }
}
