/*
 * Opens the barcode reader when the view is clicked. The listener checks that its context and
 * fragment are non-null, builds an explicit intent for YLBarcodeReaderActivity from the context,
 * and starts it through the fragment. Because it uses startActivityForResult, the scan result
 * returns to that fragment.
 */
package app.weldetor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;

public final class BarcodeScanClickListener implements View.OnClickListener {
    public final Context context;
    public final YLWeldetorFragment fragment;

    public BarcodeScanClickListener(Context context, YLWeldetorFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        YLWeldetorFragment.Companion companion = YLWeldetorFragment.Companion;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result comes back with request code 2, so any result handling that tells requests
        // apart must compare against this same value.
        fragment.startActivityForResult(new Intent(context, YLBarcodeReaderActivity.class), 2);
    }
}
