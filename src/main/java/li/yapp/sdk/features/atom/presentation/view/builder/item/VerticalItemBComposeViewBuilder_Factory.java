/*
 * Supplies VerticalItemBComposeViewBuilder instances to dagger through one shared factory, whose
 * get creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemBComposeViewBuilder_Factory implements Factory<VerticalItemBComposeViewBuilder> {

    /**
     * The factory has no fields, so one instance serves all callers; JVM class initialization
     * creates it once, the first time create reads it.
     */
    public static final class InstanceHolder {
        public static final VerticalItemBComposeViewBuilder_Factory INSTANCE = new VerticalItemBComposeViewBuilder_Factory();
    }

    public static VerticalItemBComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemBComposeViewBuilder newInstance() {
        return new VerticalItemBComposeViewBuilder();
    }

    @Override // provider.Provider
    public VerticalItemBComposeViewBuilder get() {
        return newInstance();
    }
}
