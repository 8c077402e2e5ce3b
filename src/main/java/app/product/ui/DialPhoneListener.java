/*
 * Dialog button handler that opens the phone dialer for a stored URI, launched from the detail
 * fragment; the pressed button index is ignored.
 */
package app.product.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;


import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;

public final class DialPhoneListener implements DialogInterface.OnClickListener {
    public final Uri phoneUri;
    public final YLProductDetailFragment fragment;

    public DialPhoneListener(Uri phoneUri, YLProductDetailFragment fragment) {
        this.phoneUri = phoneUri;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ACTION_DIAL only fills in the number in the dialer app; the user still has to place the
        // call.
        Intent intent = new Intent("android.intent.action.DIAL");
        String uriText = phoneUri.toString();
        // Strip "//" and "-" from the number before handing it to the dialer
        intent.setData(Uri.parse(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(uriText, "//", "", false), "-", "", false)));
        fragment.startActivity(intent);
    }
}
