/*
 * Function object for Sequence.iterator: invoking it with a Sequence returns that sequence's
 * iterator after a null check. The shared instance H is what x_2.y passes to f_2.
 */
package jo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class w_2 extends FunctionReferenceImpl implements Function1 {
    public static final w_2 H = new w_2();

    public w_2() {
        super(1, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        Sequence sequence = (Sequence) p1;
        Intrinsics.checkNotNullParameter(sequence, "p0");
        return sequence.iterator();
    }
}
