/*
 * Dagger factory for YLAdIDManager, which needs no dependencies. create returns one shared factory
 * held in InstanceHolder and built when that class is first loaded, while get and newInstance
 * build a new YLAdIDManager on each call.
 */
package li.yapp.sdk.model;

import dagger.internal.Factory;

public final class YLAdIDManager_Factory implements Factory<YLAdIDManager> {
    public static YLAdIDManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static YLAdIDManager newInstance() {
        return new YLAdIDManager();
    }

    public static final class InstanceHolder {
        private static final YLAdIDManager_Factory INSTANCE = new YLAdIDManager_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public YLAdIDManager get() {
        return newInstance();
    }
}
