/*
 * Stores one YappliAppComponent in a final field set by the constructor.
 */
package app.di;

public final class ServiceComponentHolder {

    public final YappliAppComponent component;

    public ServiceComponentHolder(final YappliAppComponent component) {
        this.component = component;
    }
}
