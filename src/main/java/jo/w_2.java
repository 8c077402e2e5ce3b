package jo;

import sl.l;

import tl.j_2;
import tl.k_2;

public final class w_2 extends j_2 implements l {
    public static final w_2 H = new w_2();

    public w_2() {
        super(1, 0, h_2.class, "iterator", "iterator()Ljava/util/Iterator;");
    }

    @Override
    public final Object invoke(Object p1) {
        h_2 sequence = (h_2) p1;
        k_2.f(sequence, "p0");
        return sequence.iterator();
    }
}
