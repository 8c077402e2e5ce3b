/*
 * Click listener for a reload button that runs the supplied reload action and then hides the
 * fragment's reload error snackbar.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/***
 * Screen reload button click listener.
 */
public final class ReloadButtonClickListener implements View.OnClickListener {

    public final Function0<Unit> reloadButtonClickListener;

    public final YLBaseFragment fragment;

    public ReloadButtonClickListener(
            Function0<Unit> reloadButtonClickListener,
            YLBaseFragment fragment
    )  {
        this.reloadButtonClickListener = reloadButtonClickListener;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)  {
        Intrinsics.checkNotNullParameter(reloadButtonClickListener, "");
        Intrinsics.checkNotNullParameter(fragment, "");
        // The action runs before the snackbar is hidden; if it throws, the snackbar stays visible.
        reloadButtonClickListener.invoke();
        fragment.hideReloadDataErrorSnackbar();
    }
}
