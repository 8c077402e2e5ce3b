/*
 * Supplies TextItemAComposeViewBuilder instances to dagger through one shared factory, whose get
 * creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class TextItemAComposeViewBuilder_Factory implements Factory<TextItemAComposeViewBuilder> {

    /**
     * This holder delays creating the single factory until create first touches it, and JVM class
     * initialization makes that creation run once.
     */
    public static final class InstanceHolder {
        public static final TextItemAComposeViewBuilder_Factory INSTANCE = new TextItemAComposeViewBuilder_Factory();
    }

    public static TextItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TextItemAComposeViewBuilder newInstance() {
        return new TextItemAComposeViewBuilder();
    }

    @Override // provider.Provider
    public TextItemAComposeViewBuilder get() {
        return newInstance();
    }
}
