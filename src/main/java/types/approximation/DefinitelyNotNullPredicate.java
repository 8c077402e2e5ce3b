package types.approximation;

import sl.l;

import tl.Intrinsics;
import tl.m_2;

import zn.e0_2;
import zn.t1_2;

public final class DefinitelyNotNullPredicate extends m_2 implements l {
    public static final DefinitelyNotNullPredicate instance = new DefinitelyNotNullPredicate();

    public DefinitelyNotNullPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Arguments that are not t1_2 fail this cast. The result is true only when T0() is an
        // mn.b_2.
        e0_2 type = (t1_2) obj;
        Intrinsics.c(type);
        return Boolean.valueOf(type.T0() instanceof mn.b_2);
    }
}
