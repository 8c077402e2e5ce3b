/*
 * Supplies VerticalItemAComposeViewBuilder instances to dagger through one shared factory, whose
 * get creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemAComposeViewBuilder_Factory implements Factory<VerticalItemAComposeViewBuilder> {

    /**
     * The factory has no fields, so one instance serves all callers; JVM class initialization
     * creates it once, the first time create reads it.
     */
    public static final class InstanceHolder {
        public static final VerticalItemAComposeViewBuilder_Factory INSTANCE = new VerticalItemAComposeViewBuilder_Factory();
    }

    public static VerticalItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemAComposeViewBuilder newInstance() {
        return new VerticalItemAComposeViewBuilder();
    }

    @Override // provider.Provider
    public VerticalItemAComposeViewBuilder get() {
        return newInstance();
    }
}
