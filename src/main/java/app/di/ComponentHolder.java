/*
 * Keeps one YappliAppComponent reference, fixed at construction.
 */
package app.di;

public final class ComponentHolder {
    public final YappliAppComponent component;

    public ComponentHolder(final YappliAppComponent component) { this.component = component; }
}
