/*
 * Supplies CardItemAComposeViewBuilder instances to dagger through one shared factory, whose get
 * creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class CardItemAComposeViewBuilder_Factory implements Factory<CardItemAComposeViewBuilder> {

    /**
     * This holder delays creating the single factory until create first touches it, and JVM class
     * initialization makes that creation run once.
     */
    public static final class InstanceHolder {
        public static final CardItemAComposeViewBuilder_Factory INSTANCE = new CardItemAComposeViewBuilder_Factory();
    }

    public static CardItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardItemAComposeViewBuilder newInstance() {
        return new CardItemAComposeViewBuilder();
    }

    @Override // provider.Provider
    public CardItemAComposeViewBuilder get() {
        return newInstance();
    }
}
