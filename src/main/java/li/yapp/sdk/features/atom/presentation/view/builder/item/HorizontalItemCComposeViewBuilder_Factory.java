/*
 * Supplies HorizontalItemCComposeViewBuilder instances to dagger through one shared factory, whose
 * get creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class HorizontalItemCComposeViewBuilder_Factory implements Factory<HorizontalItemCComposeViewBuilder> {

    /**
     * The factory has no fields, so one instance serves all callers; JVM class initialization
     * creates it once, the first time create reads it.
     */
    public static final class InstanceHolder {
        public static final HorizontalItemCComposeViewBuilder_Factory INSTANCE = new HorizontalItemCComposeViewBuilder_Factory();
    }

    public static HorizontalItemCComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HorizontalItemCComposeViewBuilder newInstance() {
        return new HorizontalItemCComposeViewBuilder();
    }

    @Override // provider.Provider
    public HorizontalItemCComposeViewBuilder get() {
        return newInstance();
    }
}
