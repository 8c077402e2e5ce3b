/*
 * Supplies VerticalItemCComposeViewBuilder instances to dagger through one shared factory, whose
 * get creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemCComposeViewBuilder_Factory implements Factory<VerticalItemCComposeViewBuilder> {

    /**
     * The factory has no fields, so one instance serves all callers; JVM class initialization
     * creates it once, the first time create reads it.
     */
    public static final class InstanceHolder {
        public static final VerticalItemCComposeViewBuilder_Factory INSTANCE = new VerticalItemCComposeViewBuilder_Factory();
    }

    public static VerticalItemCComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemCComposeViewBuilder newInstance() {
        return new VerticalItemCComposeViewBuilder();
    }

    @Override // provider.Provider
    public VerticalItemCComposeViewBuilder get() {
        return newInstance();
    }
}
