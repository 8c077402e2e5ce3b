/*
 * A composed-modifier body that adds visibility tracking to any modifier. It keeps one boolean
 * state holding the last visibility result and looks up the enclosing AtomScrollableContainerState
 * from the composition local. It then appends a VisibilityCheckLambda positioning callback that
 * uses both and calls the supplied listener on each change.
 */
package app.horizontalscroll;

import functions.Function1;
import functions.Function3;

import jvm.Intrinsics;
import jvm.Lambda;

import lang.Unit;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

import runtime.Composer;
import runtime.MutableState;

import ui.Modifier;

public final class VisibilityTrackingModifier extends Lambda implements Function3 {
    public final Function1<Boolean, Unit> $onVisibilityChanged;

    public VisibilityTrackingModifier(Function1<? super Boolean, Unit> onVisibilityChanged) {
        super(3);
        this.$onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier composed = (Modifier) o;
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(composed, "$this$composed");
        // The two e calls are closed in reverse order: the inner one right after the state is
        // read, the outer one just before returning.
        composer.e(1881053346);
        composer.e(-985923193);
        Object remembered = composer.g();
        // The state is created only when the value read back is Composer.Companion.a. It starts at
        // false, so the listener's first call happens when an item first becomes visible.
        if (remembered == Composer.Companion.a) {
            remembered = qd.hb_2.D(Boolean.FALSE);
            composer.B(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        composer.F();
        AtomScrollableContainerState atomScrollableContainerState = (AtomScrollableContainerState) composer.A(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState());
        // A new VisibilityCheckLambda is built on every invocation, but it wraps whatever state
        // object was read above, so the last result carries across invocations.
        Modifier positionedModifier = androidx.compose.ui.layout.c_2.a(composed, new VisibilityCheckLambda(atomScrollableContainerState, this.$onVisibilityChanged, mutableState));
        composer.F();
        return positionedModifier;
    }
}
