/*
 * Abstract base whose subclasses each supply the Throwable returned by getCause.
 */
package app.data;

public abstract class FailureResult {
    public abstract Throwable getCause();
}
