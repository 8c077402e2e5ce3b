/*
 * Handles the result of one evaluateJavascript call, made once per form key. It cleans the
 * returned value and adds a key/value field to the list shared by all callbacks of that pass. Only
 * the callback whose index is the last key's launches a job in the fragment's lifecycle scope to
 * save the collected fields for the page URL.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField;

/* Stores one form input value and, after the last key, saves the collected fields for the page. */
public final class FormValueCallback implements ValueCallback<String> {
    /**
     * Shared by every callback created in one pass; each kept value is appended here.
     */
    public final List formData;
    public final String key;
    public final int index;
    public final String[] keys;
    public final YLCustomDetailFragment fragment;
    public final YLCustomDetailFragment.BaseWebViewClient client;
    public final String url;

    public FormValueCallback(ArrayList formData, String key, int index, String[] keys, YLCustomDetailFragment fragment, YLCustomDetailFragment.BaseWebViewClient client, String url) {
        this.formData = formData;
        this.key = key;
        this.index = index;
        this.keys = keys;
        this.fragment = fragment;
        this.client = client;
        this.url = url;
    }

    @Override
    public final void onReceiveValue(String value) {
        List formData = this.formData;
        String[] keys = this.keys;
        YLCustomDetailFragment fragment = this.fragment;
        YLCustomDetailFragment.BaseWebViewClient client = this.client;
        String url = this.url;
        // evaluateJavascript reports results JSON-encoded, so a string value arrives in quotes:
        // "\"jane\"" becomes jane.
        if (StringsKt.startsWith(value, "\"", false) && StringsKt.endsWith(value, "\"", false)) {
            value = value.substring(1, value.length() - 1);
        }
        // A missing input yields the text null and is skipped here, as is an empty value.
        if ((!(value.length() > 0) || Intrinsics.areEqual(value, "null")) ? false : true) {
            String key = this.key;
            Intrinsics.checkNotNull(key);
            formData.add(new WebFormAutoCompleteField(key, value));
        }
        int lastIndex = keys.length - 1;
        // With three keys lastIndex is 2: only the callback with index 2 saves, and only if at
        // least one value was kept.
        if (this.index == lastIndex && formData.size() > 0) {
            SaveAutoCompleteFieldsJob job = new SaveAutoCompleteFieldsJob(client, url, formData);
            // lifecycleScope cancels the job once the fragment's lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> job.run(continuation));
        }
    }
}
