package types.approximation;

import tl.Intrinsics;

import zn.c1_2;
import zn.e1_2;
import zn.i1_2;
import zn.k1_2;
import zn.u1_2;

public final class NotNullTypeSubstitution extends e1_2 {
    @Override
    public final i1_2 g(c1_2 key) {
        Intrinsics.f(key, "key");
        if (key instanceof mn.b_2) {
            mn.b_2 constructor = (mn.b_2) key;
            if (constructor.e().c()) {
                return new k1_2(constructor.e().getType(), u1_2.OUT_VARIANCE);
            }
            return constructor.e();
        }
        return null;
    }
}
