/*
 * Supplies CardItemCComposeViewBuilder instances to dagger through one shared factory, whose get
 * creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class CardItemCComposeViewBuilder_Factory implements Factory<CardItemCComposeViewBuilder> {

    /**
     * This holder delays creating the single factory until create first touches it, and JVM class
     * initialization makes that creation run once.
     */
    public static final class InstanceHolder {
        public static final CardItemCComposeViewBuilder_Factory INSTANCE = new CardItemCComposeViewBuilder_Factory();
    }

    public static CardItemCComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardItemCComposeViewBuilder newInstance() {
        return new CardItemCComposeViewBuilder();
    }

    @Override // provider.Provider
    public CardItemCComposeViewBuilder get() {
        return newInstance();
    }
}
