/*
 * Supplies ImageItemAComposeViewBuilder instances to dagger through one shared factory, whose get
 * creates a fresh builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class ImageItemAComposeViewBuilder_Factory implements Factory<ImageItemAComposeViewBuilder> {

    /**
     * This holder delays creating the single factory until create first touches it, and JVM class
     * initialization makes that creation run once.
     */
    public static final class InstanceHolder {
        public static final ImageItemAComposeViewBuilder_Factory INSTANCE = new ImageItemAComposeViewBuilder_Factory();
    }

    public static ImageItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ImageItemAComposeViewBuilder newInstance() {
        return new ImageItemAComposeViewBuilder();
    }

    @Override // provider.Provider
    public ImageItemAComposeViewBuilder get() {
        return newInstance();
    }
}
