/*
 * Builds ValviLiaImageLoader with no dependencies: create hands out one shared factory, and get
 * builds a new loader through newInstance.
 */
package li.yapp.sdk.features.valvilia.presentation.util;

import dagger.internal.Factory;

public final class ValviLiaImageLoader_Factory implements Factory {

    /**
     * The JVM initializes this holder, and so INSTANCE, exactly once, on the first create call.
     */
    public static final class InstanceHolder {
        public static final ValviLiaImageLoader_Factory INSTANCE = new ValviLiaImageLoader_Factory();
    }

    public static ValviLiaImageLoader_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call returns a new ValviLiaImageLoader, so get provides no caching.
     */
    public static ValviLiaImageLoader newInstance() {
        return new ValviLiaImageLoader();
    }

    @Override
    public ValviLiaImageLoader get() {
        return newInstance();
    }
}
