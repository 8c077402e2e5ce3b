/*
 * A stateless zero-argument function. invoke only returns Unit.INSTANCE, and the static INSTANCE
 * is shared.
 */
package fp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatelessTabItemPreviewNoArg extends Lambda implements Function0 {
    public static final StatelessTabItemPreviewNoArg INSTANCE = new StatelessTabItemPreviewNoArg();

    public StatelessTabItemPreviewNoArg() {
        super(0 /* arity */);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
