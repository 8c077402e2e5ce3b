/*
 * A zero-argument function whose invoke has no effect besides returning Unit.INSTANCE.
 */
package fp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so the static INSTANCE can be reused.
 */
public final class StatelessTabItemTextNotShowPreviewNoArg extends Lambda implements Function0 {
    public static final StatelessTabItemTextNotShowPreviewNoArg INSTANCE = new StatelessTabItemTextNotShowPreviewNoArg();

    public StatelessTabItemTextNotShowPreviewNoArg() {
        super(0 /* arity */);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
