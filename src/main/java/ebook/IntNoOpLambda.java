/*
 * Shared one-argument function that unboxes a Number to an int, ignores it and returns Unit.
 */
package ebook;

public final class IntNoOpLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IntNoOpLambda INSTANCE = new IntNoOpLambda();

    public IntNoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return kotlin.Unit.INSTANCE;
    }
}
