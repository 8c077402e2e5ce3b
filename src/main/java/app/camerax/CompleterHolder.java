/*
 * Mutable holder pairing a Void CallbackToFutureAdapter completer with a completed flag.
 */
package app.camerax;

public final class CompleterHolder {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer;
    public boolean completed;
}
