/*
 * Static helpers over h_2 sequences. Most build a new wrapper around the given sequence and a
 * function, such as a0_2 for transforms, e_2 with a true or false flag for predicates and f_2 for
 * transforms paired with Sequence.iterator; the others walk the sequence once to give a list, a
 * count or a first element.
 */
package jo;

import app.analytics.e0_2;

import c0.q1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sl.l;

import tl.k_2;

public class x_2 extends s_2 {
    public static final e_2 A(h_2 sequence, l transform) {
        k_2.f(transform, "transform");
        return w(new a0_2<>(sequence, transform), u_2.y);
    }

    public static final f_2 B(a0_2 sequence, Object element) {
        return q_2.q(q_2.s(new h_2[]{sequence, q_2.s(element)}));
    }

    public static final <T> List<T> C(h_2<? extends T> sequence) {
        Iterator<? extends T> iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            // An empty sequence gets the shared list gl.x_2.y and one element gets e0_2.p, so the
            // result type varies with size.
            return gl.x_2.y;
        }
        T first = iterator.next();
        if (!iterator.hasNext()) {
            return e0_2.p(first);
        }
        ArrayList destination = new ArrayList();
        destination.add(first);
        while (iterator.hasNext()) {
            destination.add(iterator.next());
        }
        return destination;
    }

    public static final <T> int t(h_2<? extends T> sequence) {
        k_2.f(sequence, "<this>");
        int count = 0;
        Iterator<? extends T> iterator = sequence.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            count++;
            // Count wraps negative after Integer.MAX_VALUE elements, for example 2147483647 plus 1
            // gives -2147483648, which is reported as overflow.
            if (count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return count;
    }

    public static final <T> h_2<T> u(h_2<? extends T> sequence, int n) {
        boolean nonNegative;
        if (n >= 0) {
            nonNegative = true;
        } else {
            nonNegative = false;
        }
        if (!nonNegative) {
            String concat = q1_2.b("Requested element count ", n, " is less than zero.");
            throw new IllegalArgumentException(concat.toString());
        }
        // n of 0 returns the input itself; a c_2 is asked for its own wrapper via a(n) and any
        // other sequence is wrapped in b_2.
        if (n != 0) {
            if (sequence instanceof c_2) {
                sequence = ((c_2) sequence).a(n);
            } else {
                sequence = new b_2<>(sequence, n);
            }
        }
        return (h_2<T>) sequence;
    }

    public static final e_2 v(h_2 sequence, l predicate) {
        k_2.f(predicate, "predicate");
        return new e_2<>(sequence, true, predicate);
    }

    public static final e_2 w(h_2 sequence, l predicate) {
        k_2.f(predicate, "predicate");
        return new e_2<>(sequence, false, predicate);
    }

    public static final Object x(e_2 sequence) {
        e_2$a iterator = new e_2$a(sequence);
        // Null stands for no element, so it cannot be told apart from a null first element.
        if (!iterator.hasNext()) {
            return null;
        }
        return iterator.next();
    }

    public static final f_2 y(h_2 sequence, l transform) {
        k_2.f(transform, "transform");
        return new f_2<>(sequence, transform, w_2.H);
    }

    public static final a0_2 z(h_2 sequence, l transform) {
        k_2.f(transform, "transform");
        return new a0_2<>(sequence, transform);
    }
}
