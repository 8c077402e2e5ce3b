/*
 * Forwards a view's key events to a shared Listener, tagged with the integer id fixed at
 * construction, so one Listener can handle several views.
 */
package li.yapp.sdk.generated.callback;

public final class OnKeyListener implements android.view.View.OnKeyListener{

    public final Listener listener;

    public final int callbackId;

    public OnKeyListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public boolean onKey(android.view.View view, int keyCode, android.view.KeyEvent event) {
        // The Listener's boolean goes straight back to the view; true marks the key event
        // consumed.
        return listener._internalCallbackOnKey(
            callbackId
            , view, keyCode, event);
    }

    public interface Listener {

        boolean _internalCallbackOnKey(int sourceId , android.view.View view, int keyCode, android.view.KeyEvent event);
    }
}
