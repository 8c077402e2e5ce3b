/*
 * Wraps a click callback in a zero-argument Kotlin lambda: calling invoke runs the wrapped
 * callback, then returns Unit.INSTANCE.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClickCallbackWrapper extends Lambda implements Function0 {
    public final Function0<Unit> $onClick;

    public ClickCallbackWrapper(Function0<Unit> onClick) {
        // Arity 0 tells the Kotlin runtime this lambda takes no arguments.
        super(0);
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
