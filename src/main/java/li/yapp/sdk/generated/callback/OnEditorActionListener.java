/*
 * Adapts TextView's editor-action callback to a Listener. Each event is forwarded with the
 * callbackId fixed at construction, so one Listener can tell its sources apart. onEditorAction
 * returns whatever the Listener returns.
 */
package li.yapp.sdk.generated.callback;

public final class OnEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    public final Listener listener;

    public final int callbackId;

    public OnEditorActionListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public boolean onEditorAction(android.widget.TextView textView, int actionId, android.view.KeyEvent event) {
        return listener._internalCallbackOnEditorAction(
            callbackId
            , textView, actionId, event);
    }

    public interface Listener {

        boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView textView, int actionId, android.view.KeyEvent event);
    }
}
