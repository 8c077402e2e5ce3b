package app.webview;

import fl.o_2;

import tl.m_2;

/**
 * Shared zero-argument function. invoke has no side effect and returns o_2.a.
 */
public final class NoOpAction4 extends m_2 implements sl.a_2 {
    public static final NoOpAction4 INSTANCE = new NoOpAction4();

    public NoOpAction4() {
        super(0);
    }

    @Override // sl.a_2
    public final Object invoke() {
        return o_2.a;
    }
}
