/*
 * Supplies VerticalItemEComposeViewBuilder instances to dagger through one shared factory, whose
 * get creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemEComposeViewBuilder_Factory implements Factory<VerticalItemEComposeViewBuilder> {

    /**
     * The factory has no fields, so one instance serves all callers; JVM class initialization
     * creates it once, the first time create reads it.
     */
    public static final class InstanceHolder {
        public static final VerticalItemEComposeViewBuilder_Factory INSTANCE = new VerticalItemEComposeViewBuilder_Factory();
    }

    public static VerticalItemEComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemEComposeViewBuilder newInstance() {
        return new VerticalItemEComposeViewBuilder();
    }

    @Override // provider.Provider
    public VerticalItemEComposeViewBuilder get() {
        return newInstance();
    }
}
