/*
 * Routes the back key on the detail screen to goBack while the fragment's canGoBack flag allows
 * it. While the description is shown, the press is consumed but goBack is not called.
 */
package app.valvilia.listeners;

import android.view.KeyEvent;
import android.view.View;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;

public final class DetailBackKeyListener implements View.OnKeyListener {
    public final YLValviLiaDetailFragment fragment;

    public DetailBackKeyListener(YLValviLiaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean result = false;

        // When canGoBack is false, the event returns false and is not consumed here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN) && fragment.canGoBack) {
            result = true;
            if (fragment.isDescriptionShown) {
                //do nothing.
            } else {
                fragment.goBack();
            }
        }
        return result;
    }
}
