package app.ui2;

import fl.o_2;

import t2.t0_2;

import tl.m_2;

/**
 * Shared one-argument function. Its argument must be a t0_2.a_2 or the cast throws. It returns
 * o_2.a.
 */
public final class NoOpTextStyleAction extends m_2 implements sl.l {
    public static final NoOpTextStyleAction INSTANCE = new NoOpTextStyleAction();

    public NoOpTextStyleAction() {
        super(1);
    }

    @Override // sl.l
    public final Object invoke(Object p1) {
        t0_2.a_2 value = (t0_2.a_2) p1;
        return o_2.a;
    }
}
