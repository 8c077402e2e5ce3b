/*
 * Zero-argument action that does nothing and returns Unit; the shared INSTANCE can fill any slot
 * that needs a callback.
 */
package li.yapp.sdk.core.presentation.view.composable;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
