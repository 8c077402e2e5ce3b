/*
 * Builds AnywhereActivityResultLauncher objects, which need no dependencies. create() always
 * returns the single shared factory, while get() and newInstance() construct a new launcher on
 * every call.
 */
package li.yapp.sdk.core.presentation.util;

import dagger.internal.Factory;

public final class AnywhereActivityResultLauncher_Factory implements Factory<AnywhereActivityResultLauncher> {
    @Override
    public AnywhereActivityResultLauncher get() {
        return newInstance();
    }

    public static AnywhereActivityResultLauncher_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AnywhereActivityResultLauncher newInstance() {
        return new AnywhereActivityResultLauncher();
    }

    /**
     * The nested holder class delays building the shared factory until create() first reads
     * INSTANCE.
     */
    public static final class InstanceHolder {
        public static final AnywhereActivityResultLauncher_Factory INSTANCE = new AnywhereActivityResultLauncher_Factory();
    }
}
