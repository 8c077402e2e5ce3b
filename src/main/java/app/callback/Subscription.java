/*
 * Handle offering cancel, and request with a long count.
 */
package app.callback;

public interface Subscription {
    void cancel();

    void request(long count);
}
