/*
 * Responds to a dialog button by starting the fragment's stamp-put coroutine. onClick takes the
 * fragment's view lifecycle owner and passes it to ae.d_2.d. It hands the result to lo.e_2.b
 * together with a new StampPutCoroutine built from the fragment, the activity and the text. The
 * dialog and the pressed button are never consulted.
 */
package app.weldetor;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;

public final class WeldetorDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final YLWeldetorFragment fragment;
    public final String text;

    public WeldetorDialogClickListener(YLWeldetorFragment fragment, FragmentActivity activity, String text) {
        this.fragment = fragment;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        YLWeldetorFragment.Companion companion = YLWeldetorFragment.Companion;
        YLWeldetorFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getViewLifecycleOwner throws when the fragment has no view, so this listener only works
        // while the fragment's view exists.
        LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        lo.e_2.b(ae.d_2.d(viewLifecycleOwner), null, 0, new YLWeldetorFragment.StampPutCoroutine(this$0, this.activity, this.text, null), 3);
    }
}
