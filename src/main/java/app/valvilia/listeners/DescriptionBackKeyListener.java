/*
 * Closes the description screen when the back key goes down and consumes that event. Other keys,
 * and the release of the back key, return false.
 */
package app.valvilia.listeners;

import android.view.KeyEvent;
import android.view.View;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDescriptionFragment;

public final class DescriptionBackKeyListener implements View.OnKeyListener {
    public final YLValviLiaDescriptionFragment fragment;

    public DescriptionBackKeyListener(YLValviLiaDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean result = false;

        // Matching only ACTION_DOWN means one press calls closeDescription once, not once on press
        // and again on release.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            result = true;
            fragment.closeDescription();
        }
        return result;
    }
}
