/*
 * Supplies CardItemBComposeViewBuilder instances to dagger through one shared factory, whose get
 * creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class CardItemBComposeViewBuilder_Factory implements Factory<CardItemBComposeViewBuilder> {

    /**
     * This holder delays creating the single factory until create first touches it, and JVM class
     * initialization makes that creation run once.
     */
    public static final class InstanceHolder {
        public static final CardItemBComposeViewBuilder_Factory INSTANCE = new CardItemBComposeViewBuilder_Factory();
    }

    public static CardItemBComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardItemBComposeViewBuilder newInstance() {
        return new CardItemBComposeViewBuilder();
    }

    @Override // provider.Provider
    public CardItemBComposeViewBuilder get() {
        return newInstance();
    }
}
