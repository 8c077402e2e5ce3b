/*
 * Callback contract receiving items of type T, plus subscription, error and completion signals.
 */
package app.callback;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T item);

    void onSubscribe(Subscription subscription);
}
