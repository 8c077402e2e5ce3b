/*
 * Supplies VerticalItemDComposeViewBuilder instances to dagger through one shared factory, whose
 * get creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemDComposeViewBuilder_Factory implements Factory<VerticalItemDComposeViewBuilder> {

    /**
     * The factory has no fields, so one instance serves all callers; JVM class initialization
     * creates it once, the first time create reads it.
     */
    public static final class InstanceHolder {
        public static final VerticalItemDComposeViewBuilder_Factory INSTANCE = new VerticalItemDComposeViewBuilder_Factory();
    }

    public static VerticalItemDComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemDComposeViewBuilder newInstance() {
        return new VerticalItemDComposeViewBuilder();
    }

    @Override // provider.Provider
    public VerticalItemDComposeViewBuilder get() {
        return newInstance();
    }
}
