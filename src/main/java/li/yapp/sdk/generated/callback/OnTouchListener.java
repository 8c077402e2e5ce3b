/*
 * Forwards a view's touch events to a shared Listener, tagged with the integer id fixed at
 * construction, so one Listener can handle several views.
 */
package li.yapp.sdk.generated.callback;

public final class OnTouchListener implements android.view.View.OnTouchListener{

    public final Listener listener;

    public final int callbackId;

    public OnTouchListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        // The Listener's result is returned unchanged; true tells the view the touch was consumed.
        return listener._internalCallbackOnTouch(
            callbackId
            , view, event);
    }

    public interface Listener {

        boolean _internalCallbackOnTouch(int sourceId , android.view.View view, android.view.MotionEvent event);
    }
}
