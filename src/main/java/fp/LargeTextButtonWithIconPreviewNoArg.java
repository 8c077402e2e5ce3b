/*
 * A zero-argument function with no state. invoke only returns Unit.INSTANCE, and the static
 * INSTANCE lets every caller reuse one object.
 */
package fp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LargeTextButtonWithIconPreviewNoArg extends Lambda implements Function0 {
    public static final LargeTextButtonWithIconPreviewNoArg INSTANCE = new LargeTextButtonWithIconPreviewNoArg();

    public LargeTextButtonWithIconPreviewNoArg() {
        super(0 /* arity */);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
