/*
 * Forwards a view's click to a shared Listener together with a fixed integer id. This lets one
 * Listener serve many views and tell them apart by the id given at construction.
 */
package li.yapp.sdk.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{

    public final Listener listener;

    public final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(
            callbackId
            , view);
    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
