package app.webview;

import fl.o_2;

import tl.m_2;

/**
 * Shared zero-argument function. invoke has no side effect and returns o_2.a.
 */
public final class NoOpAction3 extends m_2 implements sl.a_2 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    public NoOpAction3() {
        super(0);
    }

    @Override // sl.a_2
    public final Object invoke() {
        return o_2.a;
    }
}
