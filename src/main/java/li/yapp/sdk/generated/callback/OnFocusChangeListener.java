/*
 * Adapts View's focus-change callback to a Listener. Each call is forwarded with the callbackId
 * fixed at construction, so one Listener serving several views can tell which one changed focus.
 */
package li.yapp.sdk.generated.callback;

public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {

    public final Listener listener;

    public final int callbackId;

    public OnFocusChangeListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {
        listener._internalCallbackOnFocusChange(
            callbackId
            , view, hasFocus);
    }

    public interface Listener {

        void _internalCallbackOnFocusChange(int sourceId , android.view.View view, boolean hasFocus);
    }
}
