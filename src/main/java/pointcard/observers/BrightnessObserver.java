/*
 * Observes brightness state changes and asks YLBrightness to switch the host activity's brightness
 * to match.
 */
package pointcard.observers;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.model.YLBrightness;

public final class BrightnessObserver implements Observer {
    public final YLPointCardFragment fragment;

    public BrightnessObserver(YLPointCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        YLPointCardViewModel.BrightnessState brightnessState = (YLPointCardViewModel.BrightnessState) o;
        YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
        // getActivity is null while the fragment is detached, and in that case the change is
        // dropped.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // A null state maps to -1 and changes nothing. NORMAL maps to 1 and passes 0, BRIGHT
            // maps to 2 and passes 1 to switchBrightness.
            int i = brightnessState == null ? -1 : brightnessState.ordinal() + 1;
            // Any state whose ordinal is 2 or more gives i of 3 or more, matches neither branch
            // and leaves the brightness as it is.
            if (i == 1) {
                YLBrightness.INSTANCE.switchBrightness(activity, 0);
            } else if (i == 2) {
                YLBrightness.INSTANCE.switchBrightness(activity, 1);
            }
        }
    }
}
