package li.yapp.sdk.features.webview.presentation.view;

import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField;

/* Stores one form input value and, after the last key, saves the collected fields for the page. */
public final class FormValueCallback implements ValueCallback<String> {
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
        int pageTypeDefault = YLCustomDetailFragment.BaseWebViewClient.PAGE_TYPE_DEFAULT;
        List formData = this.formData;
        String[] keys = this.keys;
        YLCustomDetailFragment fragment = this.fragment;
        YLCustomDetailFragment.BaseWebViewClient client = this.client;
        String url = this.url;
        // Values evaluated from JavaScript arrive JSON-quoted, so one pair of surrounding quotes
        // is stripped, e.g. "\"abc\"" becomes "abc".
        if (ko.n_2.I(value, "\"", false) && ko.n_2.z(value, "\"", false)) {
            value = value.substring(1, value.length() - 1);
        }
        // Empty values and the literal null are skipped, so an input that is missing adds no
        // field.
        if ((!(value.length() > 0) || tl.k_2.a(value, "null")) ? false : true) {
            String key = this.key;
            tl.k_2.c(key);
            formData.add(new WebFormAutoCompleteField(key, value));
        }
        int lastIndex = keys.length - 1;
        // The save is triggered by the callback at the last index, not by a count of results, so
        // it assumes every earlier callback has already been received; if no field has a value,
        // nothing is saved.
        if (this.index == lastIndex && formData.size() > 0) {
            lo.e_2.b(ae.d_2.d(fragment), null, 0, new YLCustomDetailFragment.BaseWebViewClient.SaveAutoCompleteFieldsJob(client, url, formData, null), 3);
        }
    }
}
