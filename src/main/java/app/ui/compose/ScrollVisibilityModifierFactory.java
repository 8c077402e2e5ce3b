/*
 * Builds a modifier that tracks whether an element is sufficiently shown inside its scroll
 * container. Inside two replaceable groups it remembers one visibility flag per call site across
 * recompositions. It reads the scroll-container state from its composition local and hands the
 * modifier plus a new ScrollVisibilityLambda to c_2.a, returning whatever that produces.
 */
package app.ui.compose;

import androidx.compose.ui.layout.c_2;

import core.Unit;

import functions.Function1;
import functions.Function3;

import internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

import runtime.Composer;
import runtime.MutableState;

import state.SnapshotStateKt;

import ui.Modifier;

public final class ScrollVisibilityModifierFactory extends Lambda implements Function3 {
    /**
     * Caller's listener, passed unchanged to every lambda this factory builds.
     */
    public final Function1<Boolean, Unit> $onVisibilityChanged;

    public ScrollVisibilityModifierFactory(Function1<? super Boolean, Unit> onVisibilityChanged) {
        super(3);
        this.$onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        Modifier modifier = (Modifier) receiver;
        Composer composer = (Composer) composerArg;
        // The groups must close in reverse order, the inner at the first endReplaceableGroup and
        // the outer just before returning; an unbalanced start or end leaves the composer's group
        // structure inconsistent.
        composer.startReplaceableGroup(171827303);
        composer.startReplaceableGroup(485605224);
        // Remembered visibility flag, starting as not visible.
        Object remembered = composer.rememberedValue();
        Object obj = remembered;
        // The Empty sentinel means nothing is stored yet at this position, so the state is created
        // once; later recompositions get the same object back, keeping earlier visibility answers.
        if (remembered == Composer.Companion.Empty) {
            MutableState newState = SnapshotStateKt.mutableStateOf(false);
            obj = newState;
            composer.updateRememberedValue(newState);
        }
        MutableState visibleState = (MutableState) obj;
        composer.endReplaceableGroup();
        // A fresh lambda is built on each composition with the currently provided container state,
        // but it shares the remembered flag, so transitions are still detected across
        // recompositions.
        Modifier red = c_2.a(modifier, new ScrollVisibilityLambda((AtomScrollableContainerState) composer.consume(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState()), this.$onVisibilityChanged, visibleState));
        composer.endReplaceableGroup();
        return red;
    }
}
