/*
 * Routes a view click to one of two actions, chosen by the kind given at construction, after
 * casting the stored target to the type that action needs.
 */
package app.auth.ui;

import android.view.View;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;

import org.jetbrains.annotations.NotNull;

import sl.a_2;

/**
 * The value of kind picks the target type. Kind 0 expects a no-argument function to invoke, and
 * any other kind expects a YLValviLiaListFragment to reload.
 */
public final class AuthClickDispatcher implements View.OnClickListener {
    public final int kind;
    @NotNull
    public final Object target;

    public AuthClickDispatcher(int kind, @NotNull Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // The cast happens at click time. A target of the wrong type for its kind therefore fails
        // with ClassCastException when the view is clicked, not when the listener is built.
        switch (kind) {
            case 0:
                {
                    a_2 onClick = (a_2) target;
                    YLAuthActivity.Companion companion = YLAuthActivity.Companion;
                    onClick.invoke();
                    return;
                }
            // Every kind other than 0, including negative values, takes this branch.
            default:
                {
                    YLValviLiaListFragment fragment = (YLValviLiaListFragment) target;
                    YLValviLiaListFragment.Companion companion = YLValviLiaListFragment.Companion;
                    fragment.reloadData();
                    return;
                }
        }
    }
}
