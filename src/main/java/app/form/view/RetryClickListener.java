/*
 * Click handler shared by two screens, which chooses its retry action from the kind given at
 * construction. Kind 0 asks a form fragment's view model to reload the layout. Any other kind
 * reloads a video fragment.
 */
package app.form.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;

public final class RetryClickListener implements View.OnClickListener {

    /* 0 for a Form2Fragment, anything else for a YLVideoFragment. */
    public final int kind;

    public final Fragment fragment;

    public RetryClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // The fragment must match the kind, since each branch casts it to the expected fragment
        // class.
        switch (kind) {
            case 0:
                ((Form2Fragment) fragment).getViewModel().retryLoadingLayout();
                return;
            default:
                ((YLVideoFragment) fragment).reload(null);
                return;
        }
    }
}
