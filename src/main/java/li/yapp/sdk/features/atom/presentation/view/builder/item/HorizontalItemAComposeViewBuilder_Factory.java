/*
 * Supplies HorizontalItemAComposeViewBuilder instances to dagger through one shared factory, whose
 * get creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class HorizontalItemAComposeViewBuilder_Factory implements Factory<HorizontalItemAComposeViewBuilder> {

    /**
     * The factory has no fields, so one instance serves all callers; JVM class initialization
     * creates it once, the first time create reads it.
     */
    public static final class InstanceHolder {
        public static final HorizontalItemAComposeViewBuilder_Factory INSTANCE = new HorizontalItemAComposeViewBuilder_Factory();
    }

    public static HorizontalItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HorizontalItemAComposeViewBuilder newInstance() {
        return new HorizontalItemAComposeViewBuilder();
    }

    @Override // provider.Provider
    public HorizontalItemAComposeViewBuilder get() {
        return newInstance();
    }
}
