/*
 * Final CallbackHandle implementation that provides a single public invoke method with no
 * arguments.
 */
package app.data;

public final class StubCallback
implements CallbackHandle {
    public final void invoke() {
        throw null;
    }
}
