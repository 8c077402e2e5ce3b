/*
 * A zero-argument function that holds nothing. invoke returns Unit.INSTANCE without other effect.
 */
package fp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmallTextButtonPreviewNoArg extends Lambda implements Function0 {
    /**
     * Single shared instance for this stateless function.
     */
    public static final SmallTextButtonPreviewNoArg INSTANCE = new SmallTextButtonPreviewNoArg();

    public SmallTextButtonPreviewNoArg() {
        super(0 /* arity */);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
