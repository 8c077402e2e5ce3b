/*
 * A zero-argument function without state. invoke returns Unit.INSTANCE and does nothing else, so
 * one INSTANCE serves all callers.
 */
package fp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatelessTabItemTextBoldPreviewNoArg extends Lambda implements Function0 {
    public static final StatelessTabItemTextBoldPreviewNoArg INSTANCE = new StatelessTabItemTextBoldPreviewNoArg();

    public StatelessTabItemTextBoldPreviewNoArg() {
        super(0 /* arity */);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
