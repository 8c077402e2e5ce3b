/*
 * No-argument function for YLPhotoFragment that forwards a back press to the host activity's
 * OnBackPressedDispatcher. When the fragment has no activity, for example while detached, it skips
 * the dispatch. In every case it returns Unit.
 */
package li.yapp.sdk.features.photo.presentation.view;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class YLPhotoBackPressHandler extends Lambda<Unit> implements Function0<Unit> {
    public final YLPhotoFragment $this_with;

    public YLPhotoBackPressHandler(YLPhotoFragment yLPhotoFragment) {
        super(0);
        this.$this_with = yLPhotoFragment;
    }

    @Override // functions.Function0
    public final Unit invoke() {

        ComponentActivity activity = this.$this_with.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
