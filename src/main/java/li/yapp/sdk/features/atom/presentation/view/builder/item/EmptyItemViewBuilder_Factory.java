/*
 * Supplies EmptyItemViewBuilder instances to dagger through one shared factory, whose get creates
 * a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class EmptyItemViewBuilder_Factory implements Factory<EmptyItemViewBuilder> {

    /**
     * The factory has no fields, so one instance built lazily on first access here serves all
     * callers.
     */
    public static final class InstanceHolder {
        public static final EmptyItemViewBuilder_Factory INSTANCE = new EmptyItemViewBuilder_Factory();
    }

    public static EmptyItemViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmptyItemViewBuilder newInstance() {
        return new EmptyItemViewBuilder();
    }

    @Override // provider.Provider
    public EmptyItemViewBuilder get() {
        return newInstance();
    }
}
