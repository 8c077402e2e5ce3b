package ebook;

/**
 * Shared one-argument lambda that casts its input to Number and discards it.
 */
public final class IntNoOpLambda extends tl.m_2 implements sl.l {
    public static final IntNoOpLambda INSTANCE = new IntNoOpLambda();

    public IntNoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        // Any non-Number argument fails the cast above with ClassCastException.
        return fl.o_2.a;
    }
}
