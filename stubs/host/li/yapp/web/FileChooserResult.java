// Stand-in for the device WebView's reading of a file chooser's result (a shadow WebJobsTest names).
package li.yapp.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of WebChromeClient.FileChooserParams.parseResult: Robolectric has no WebView provider, so this
 * reads a chooser's result as a device's WebView does (the picked file of an OK result, else none).
 */
@Implements(WebChromeClient.FileChooserParams.class)
public class FileChooserResult {
    @Implementation
    protected static Uri[] parseResult(int resultCode, Intent data) {
        // Extra files in the Intent's ClipData are ignored here.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return null;
        return new Uri[] {data.getData()};
    }
}
