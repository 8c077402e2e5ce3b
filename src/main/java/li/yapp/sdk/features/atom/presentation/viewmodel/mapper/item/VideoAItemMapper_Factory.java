/*
 * Supplies VideoAItemMapper to Dagger without dependencies: get() and newInstance() construct a
 * new mapper on each call, while create() returns one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import dagger.internal.Factory;

public final class VideoAItemMapper_Factory implements Factory<VideoAItemMapper> {
    @Override
    public VideoAItemMapper get() {
        return newInstance();
    }

    public static VideoAItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VideoAItemMapper newInstance() {
        return new VideoAItemMapper();
    }

    /**
     * Java initializes this holder on first use, so the shared factory is built lazily.
     */
    public static final class InstanceHolder {
        public static final VideoAItemMapper_Factory INSTANCE = new VideoAItemMapper_Factory();
    }
}
