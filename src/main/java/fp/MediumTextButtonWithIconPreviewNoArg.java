/*
 * A zero-argument function with no fields. invoke returns Unit.INSTANCE and does nothing else, so
 * one shared INSTANCE serves every caller.
 */
package fp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediumTextButtonWithIconPreviewNoArg extends Lambda implements Function0 {
    public static final MediumTextButtonWithIconPreviewNoArg INSTANCE = new MediumTextButtonWithIconPreviewNoArg();

    public MediumTextButtonWithIconPreviewNoArg() {
        super(0 /* arity */);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
