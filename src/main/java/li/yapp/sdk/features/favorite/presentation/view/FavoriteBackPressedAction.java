/*
 * Kotlin no-argument function object that forwards a back press from YLFavoriteFragment to its
 * host activity's OnBackPressedDispatcher, so registered back callbacks or the default back
 * behaviour run as if the user pressed back.
 */
package li.yapp.sdk.features.favorite.presentation.view;

import androidx.activity.ComponentActivity;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FavoriteBackPressedAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLFavoriteFragment fragment;

    public FavoriteBackPressedAction(YLFavoriteFragment yLFavoriteFragment) {
        // Arity 0 matches the Function0 contract this object fulfils.
        super(0);
        this.fragment = yLFavoriteFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher;
        ComponentActivity activity = this.fragment.getActivity();
        // Does nothing when the fragment is detached (no activity) or the dispatcher is null,
        // instead of throwing; the caller still receives Unit either way.
        if (!(activity == null || (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) == null)) {
            onBackPressedDispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
