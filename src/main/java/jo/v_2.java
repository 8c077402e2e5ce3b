/*
 * Function object for Iterable.iterator: invoking it with an Iterable returns that Iterable's
 * iterator, and a null argument fails the parameter check. H is a ready shared instance.
 */
package jo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class v_2 extends FunctionReferenceImpl implements Function1 {
    public static final v_2 H = new v_2();

    public v_2() {
        super(1, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        Iterable iterable = (Iterable) p1;
        Intrinsics.checkNotNullParameter(iterable, "p0");
        return iterable.iterator();
    }
}
