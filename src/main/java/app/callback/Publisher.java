/*
 * Empty generic interface for type T; it declares no methods.
 */
package app.callback;

public interface Publisher<T> {
}
