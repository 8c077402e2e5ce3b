package jo;

import sl.l;

import tl.j_2;
import tl.k_2;

public final class v_2 extends j_2 implements l {
    public static final v_2 H = new v_2();

    public v_2() {
        super(1, 0, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;");
    }

    @Override
    public final Object invoke(Object p1) {
        Iterable iterable = (Iterable) p1;
        k_2.f(iterable, "p0");
        return iterable.iterator();
    }
}
