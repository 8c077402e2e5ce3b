/*
 * Abstract base for a continuation interceptor placed in a coroutine context. t wraps a
 * continuation in a qo.g_2 bound to this instance, and B later releases such a wrapper. Subclasses
 * run work through l, which m calls by default. K and b answer context lookups for the interceptor
 * key and for polymorphic keys built on it, such as the nested a_2 key, whose cast accepts only
 * z_2 elements.
 */
package lo;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class z_2 extends jl.a_2 implements jl.e_2 {
    public static final z_2.a_2 z = new z_2.a_2();

    public z_2() {
        super(jl.e_2.a_2.y);
    }

    @Override
    public final void B(jl.d_2<?> continuation) {
        qo.g_2 dispatchedContinuation = (qo.g_2) continuation;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // spin while the state still holds the ae.n0_2.E marker
        do {
            atomicReferenceFieldUpdater = qo.g_2.F;
        } while (atomicReferenceFieldUpdater.get(dispatchedContinuation) == ae.n0_2.E);
        // The field is read again once the marker is gone, and o() is called only when that value
        // is a j_2.
        Object obj = atomicReferenceFieldUpdater.get(dispatchedContinuation);
        j_2 cancellableContinuation = obj instanceof j_2 ? (j_2) obj : null;
        if (cancellableContinuation != null) {
            cancellableContinuation.o();
        }
    }

    @Override
    public final jl.f_2 K(jl.f_2.c_2<?> key) {
        jl.f_2 coroutineContext;
        tl.k_2.f(key, "key");
        // A polymorphic key matches when it is the inherited key y or has y as its base key, and
        // then only if its cast function accepts this instance. A match removes this element,
        // leaving the empty context jl.g_2.y; anything else returns this unchanged.
        if (key instanceof jl.b_2) {
            jl.b_2 abstractCoroutineContextKey = (jl.b_2) key;
            jl.f_2.c_2 interceptorKey = y;
            tl.k_2.f(interceptorKey, "key");
            boolean isSubKey = true;
            if (!(interceptorKey == abstractCoroutineContextKey || abstractCoroutineContextKey.z == interceptorKey)) {
                isSubKey = false;
            }
            coroutineContext = (isSubKey && ((jl.f_2.b_2) abstractCoroutineContextKey.y.invoke(this)) != null) ? jl.g_2.y : this;
        } else {
            coroutineContext = jl.e_2.a_2.y == key ? jl.g_2.y : this;
        }
        return coroutineContext;
    }

    @Override
    public final <E extends jl.f_2.b_2> E b(jl.f_2.c_2<E> key) {
        jl.f_2.b_2 element = null;
        tl.k_2.f(key, "key");
        if (key instanceof jl.b_2) {
            jl.b_2 abstractCoroutineContextKey = (jl.b_2) key;
            jl.f_2.c_2 interceptorKey = y;
            tl.k_2.f(interceptorKey, "key");
            boolean isSubKey = true;
            // A polymorphic key that is not a sub-key leaves element null, so b returns null both
            // for unrelated keys and for a failed cast.
            if (interceptorKey != abstractCoroutineContextKey && abstractCoroutineContextKey.z != interceptorKey) {
                isSubKey = false;
            }
            if (isSubKey && (element = (jl.f_2.b_2) abstractCoroutineContextKey.y.invoke(this)) == null) {
                return null;
            }
        } else if (jl.e_2.a_2.y == key) {
            return (E) this;
        }
        return (E) element;
    }

    public z_2 d0(int parallelism) {
        // The count is checked by kg.a_2.i before the qo.h_2 wrapper is built around this
        // instance.
        kg.a_2.i(parallelism);
        return new qo.h_2(this, parallelism);
    }

    public abstract void l(jl.f_2 coroutineContext, Runnable runnable);

    public void m(jl.f_2 coroutineContext, Runnable runnable) {
        l(coroutineContext, runnable);
    }

    public boolean q(jl.f_2 coroutineContext) {
        // Only f2_2 instances report false here.
        return !(this instanceof f2_2);
    }

    @Override
    public final qo.g_2 t(jl.d_2 continuation) {
        return new qo.g_2<>(this, continuation);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + g0_2.a(this);
    }

    public static final class a_2 extends jl.b_2<jl.e_2, z_2> {
        public a_2() {
            super(jl.e_2.a_2.y, z_2$a_2$a.y);
        }
    }
}
