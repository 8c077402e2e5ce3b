package li.yapp.sdk.features.webview.presentation.view;



import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import li.yapp.sdk.model.gson.YLContributor;
import org.apache.commons.text.StringEscapeUtils;

/* Reads the current values of the form inputs named by the contributor and collects them for autocomplete. */
public final class FormAutoFillRunnable implements Runnable {
    public final YLContributor contributor;
    public final WebView view;
    public final YLCustomDetailFragment fragment;
    public final YLCustomDetailFragment.BaseWebViewClient client;
    public final String url;

    public FormAutoFillRunnable(YLContributor contributor, WebView view, YLCustomDetailFragment fragment,
            YLCustomDetailFragment.BaseWebViewClient client, String url) {
        this.contributor = contributor;
        this.view = view;
        this.fragment = fragment;
        this.client = client;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            YLContributor contributor = this.contributor;
            WebView view = this.view;
            YLCustomDetailFragment fragment = this.fragment;
            YLCustomDetailFragment.BaseWebViewClient client = this.client;
            String url = this.url;
            // Splits the contributor name on commas; each part is URL-decoded as UTF-8.
            String[] keys = StringsKt.split(contributor.getName(), new String[]{","}, false, 0).toArray(new String[0]);
            ArrayList formData = new ArrayList<>();
            ArrayList decodedKeys = new ArrayList<>(keys.length);
            for (String key : keys) {
                decodedKeys.add(URLDecoder.decode(key, Charsets.UTF_8.name()));
            }
            int index = 0;
            for (Object item : decodedKeys) {
                int nextIndex = index + 1;
                // The index starts at 0 and only grows, so this branch would be reached only if it
                // overflowed.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String key = (String) item;
                // The key is escaped for JavaScript (escapeEcmaScript) before going into the selector; the script
                // yields the input's value, or null when no input matches.
                String script = "(function(){ var el = document.querySelector('input[name=\"" + StringEscapeUtils.escapeEcmaScript(key)
                        + "\"]');if(el) { return el.value; } else { return null; }})();";
                FormValueCallback callback;
                // Callbacks share one list; the one whose index is the last saves the collected
                // fields.
                callback = new FormValueCallback(formData, key, index, keys, fragment, client, url);
                view.evaluateJavascript(script, callback);
                index = nextIndex;
            }
        } catch (Throwable error) {
            // Checked exceptions from decoding are rethrown unchanged rather than wrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions (such as those declared by URLDecoder.decode) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
