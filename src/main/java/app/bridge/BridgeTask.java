/*
 * Runs one of two deferred actions chosen by kind, reading its three stored values with casts that
 * throw ClassCastException if they do not match that kind: kind 0 registers a listener with a
 * host's registry, and every other kind runs a script in a WebView.
 */
package app.bridge;

import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.Executor;

import collections.CollectionsKt;
import events.Listener;

public final class BridgeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object callback;

    /**
     * For kind 0 pass a Host, Executor and Listener; for other kinds pass a WebView, function name
     * and list.
     */
    public BridgeTask(int kind, Object target, Object argument, Object callback) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Any nonzero kind takes the WebView branch.
        switch (this.kind) {
            case 0: {
                // Registers the listener together with the executor it is called on.
                Host host = (Host) this.target;
                Executor executor = (Executor) this.argument;
                Listener listener = (Listener) this.callback;
                Host.Registry registry = host.registry;
                registry.listeners.add(listener);
                registry.executors.put(listener, executor);
                return;
            }
            default: {
                // Calls a JavaScript function in the page with the comma-joined arguments.
                WebView webView = (WebView) this.target;
                String manager = (String) this.argument;
                List stringArgs = (List) this.callback;
                // For "f" with ["1","2"] this loads "javascript:f(1,2)"; elements are inserted
                // unquoted.
                webView.loadUrl("javascript:" + manager + "(" + CollectionsKt.joinToString$default(stringArgs, ",", null, null, null, 62) + ")");
                return;
            }
        }
    }
}
