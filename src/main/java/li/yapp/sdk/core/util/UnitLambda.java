/*
 * A no-argument Kotlin function object that does nothing and returns Unit. Its shared INSTANCE can
 * be passed wherever a () -> Unit callback is expected.
 */
package li.yapp.sdk.core.util;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        // Arity 0 tells the Kotlin runtime this function takes no parameters.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
