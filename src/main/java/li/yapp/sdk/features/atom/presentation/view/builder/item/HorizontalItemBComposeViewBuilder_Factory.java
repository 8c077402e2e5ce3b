/*
 * Supplies HorizontalItemBComposeViewBuilder instances to dagger through one shared factory, whose
 * get creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class HorizontalItemBComposeViewBuilder_Factory implements Factory<HorizontalItemBComposeViewBuilder> {

    /**
     * The factory has no fields, so one instance serves all callers; JVM class initialization
     * creates it once, the first time create reads it.
     */
    public static final class InstanceHolder {
        public static final HorizontalItemBComposeViewBuilder_Factory INSTANCE = new HorizontalItemBComposeViewBuilder_Factory();
    }

    public static HorizontalItemBComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HorizontalItemBComposeViewBuilder newInstance() {
        return new HorizontalItemBComposeViewBuilder();
    }

    @Override // provider.Provider
    public HorizontalItemBComposeViewBuilder get() {
        return newInstance();
    }
}
