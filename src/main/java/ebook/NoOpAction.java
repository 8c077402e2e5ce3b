package ebook;

/**
 * Shared zero-argument action that does nothing and returns the unit value.
 */
public final class NoOpAction extends tl.m_2 implements sl.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return fl.o_2.a;
    }
}
