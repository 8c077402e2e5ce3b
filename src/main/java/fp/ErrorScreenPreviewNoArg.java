/*
 * A stateless zero-argument function whose invoke does nothing except return Unit.INSTANCE, so
 * callers can share the single INSTANCE.
 */
package fp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorScreenPreviewNoArg extends Lambda implements Function0 {
    public static final ErrorScreenPreviewNoArg INSTANCE = new ErrorScreenPreviewNoArg();

    public ErrorScreenPreviewNoArg() {
        super(0 /* arity */);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
