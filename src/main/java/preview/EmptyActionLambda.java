/*
 * A no-argument Kotlin function that does nothing and returns Unit; callers share the single
 * instance created when the class loads.
 */
package preview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyActionLambda extends Lambda implements Function0 {

    public final static EmptyActionLambda instance;

    public EmptyActionLambda() {
        super(0);
    }

    // 空の処理を渡す
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        instance = new EmptyActionLambda();

    }
}
