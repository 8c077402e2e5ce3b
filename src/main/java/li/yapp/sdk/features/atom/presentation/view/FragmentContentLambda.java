/*
 * Composable body for the atom fragment's screen. On each call it reads the current blueprint from
 * the held state and passes it to Crossfade. Crossfade's content lambda is a ViewContentLambda for
 * the same fragment, so switching blueprints crossfades between their rendered views.
 */
package li.yapp.sdk.features.atom.presentation.view;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.CrossfadeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FragmentContentLambda extends Lambda implements Function2 {
    public final State<ViewBlueprint> blueprintState;
    public final AtomFragment fragment;

    public FragmentContentLambda(MutableState state, AtomFragment atomFragment) {
        super(2);
        this.blueprintState = state;
        this.fragment = atomFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // Skips only when the change flags masked with 11 equal 2 and the composer reports
        // skipping. For example, flags of 2 give 2 & 11 = 2, so with skipping on the Crossfade
        // call is not re-run.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            CrossfadeKt.Crossfade(this.blueprintState.getValue(), null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, -38233061, true, new ViewContentLambda(this.fragment)), composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
