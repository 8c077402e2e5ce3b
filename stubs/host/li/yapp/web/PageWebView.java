// Stand-in for the device WebView's page loading (a shadow that WebJobsTest names in its @Config).
package li.yapp.web;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Robolectric's WebView as a device's WebView behaves for page loads: each page load reports its start and finish to
 * the client, and a "javascript:" URL runs in the page shown (kept here to read) instead of loading as a new page.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {
    public final List<String> scripts = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Script URLs are only kept in scripts; nothing runs them.
        if (url != null && url.trim().startsWith("javascript:")) {
            scripts.add(url);
            return;
        }
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, additionalHttpHeaders);
    }
}
