/*
 * Reports a federated id back to the page in the web view by loading a javascript: URL that calls
 * Yappli.federatedIdCallback with the key and the id. Both values are escaped before they are
 * placed inside the script's string literals.
 */
package webview.callbacks;

import android.text.TextUtils;

import li.yapp.sdk.features.webview.presentation.javascriptinterface.CommonJavascriptInterface;

public final class FederatedIdCallback implements Runnable {
    public final String karteId;
    public final String key;
    public final CommonJavascriptInterface javascriptInterface;

    public FederatedIdCallback(final String karteId, final String key, final CommonJavascriptInterface cji) {
        this.karteId = karteId;
        this.key = key;
        this.javascriptInterface = cji;
    }

    @Override
    public final void run() {
        final CommonJavascriptInterface.Companion companion = CommonJavascriptInterface.Companion;
        final String escapedKey = escapeForJs(this.key);
        final String escapedId = escapeForJs(this.karteId);
        // An empty or null id adds a third argument, a not-found message naming the key; otherwise
        // only the key and id are passed. A null value still appears in the script as the text
        // null.
        final String string = TextUtils.isEmpty(this.karteId) ? ("javascript:Yappli.federatedIdCallback(\"" + escapedKey + "\", \"" + escapedId + "\", \"not found federated id with key: " + escapedKey + "\");") : ("javascript:Yappli.federatedIdCallback(\"" + escapedKey + "\", \"" + escapedId + "\");");
        this.javascriptInterface.webView.loadUrl(string);
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal.
    private static String escapeForJs(final String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not escaped a second time. For example, the text a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }
}
