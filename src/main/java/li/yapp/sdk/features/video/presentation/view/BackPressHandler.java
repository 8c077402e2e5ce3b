/*
 * Wraps a YLVideoFragment in a no-argument Kotlin function. When invoked, it forwards a back press
 * to the hosting activity's OnBackPressedDispatcher, so the activity handles it as though the user
 * had pressed back.
 */
package li.yapp.sdk.features.video.presentation.view;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 親Activityのバック処理を実行するWrapper。
 **/
public final class BackPressHandler extends Lambda implements Function0 {
    public final YLVideoFragment fragment;

    public BackPressHandler(YLVideoFragment ylVideoFragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = ylVideoFragment;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.fragment.getActivity();
        // getActivity() is null while the fragment is detached. In that case the invocation does
        // nothing but still returns Unit.
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
