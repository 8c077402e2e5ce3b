/*
 * Static helpers for several unrelated jobs: lenient string formatting, null-aware comparison,
 * array folds and rounding, a clock-reference reader for transport stream packets, paragraph
 * drawing, and three walks over a node tree that are filtered by one bit mask. Three helper
 * objects are created lazily. Each is stored in a static field of an e0 class and is created under
 * that class's lock. AppUtils also implements several single-method interfaces, and most of those
 * bodies either delegate elsewhere or do nothing. AppUtils has no instance fields, so every
 * instance of it behaves the same.
 */
package app.analytics;

import a2.f_2.c_2;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.p1_2;
import androidx.compose.ui.node.d_2;
import androidx.lifecycle.m1_2;

import com.google.android.gms.internal.measurement.ca_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import f2.a_2;

import ib.h_2;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import li.yapp.sdk.R;
import li.yapp.sdk.core.domain.util.Dp;

import qd.hb_2;

import s6.e0_2;
import s6.g0_2;

import sl.l;

import v2.h1_2;
import v2.i1_2;
import v2.i_2;
import v2.j_2;

import w5.v_2;

public class AppUtils implements ValueSupplier, ho.a_2.c_2, sb.e_2, ib.f_2, pg.g_2, s6.p_2 {
    /**
     * INSTANCE, INSTANCE_A and INSTANCE_C are three distinct objects. The class holds no instance
     * state, so the three behave alike and differ only by identity.
     */
    public static final AppUtils INSTANCE = new AppUtils();
    public static final int[] BLUR_OVERLAY_ATTRS = {R.attr.blurOverlayColor};
    public static final AppUtils INSTANCE_A = new AppUtils();
    public static final int[] SCALE_ATTRS = {R.attr.implementationMode, R.attr.scaleType};
    public static final AppUtils INSTANCE_C = new AppUtils();
    /**
     * These five constants all pass 3 as the first argument and differ only in their name strings.
     */
    public static final y.i_2 STATE_NULL = new y.i_2(3, "NULL");
    public static final y.i_2 STATE_UNINITIALIZED = new y.i_2(3, "UNINITIALIZED");
    public static final y.i_2 STATE_REG = new y.i_2(3, "STATE_REG");
    public static final y.i_2 STATE_COMPLETED = new y.i_2(3, "STATE_COMPLETED");
    public static final y.i_2 STATE_CANCELLED = new y.i_2(3, "STATE_CANCELLED");

    public AppUtils() {
    }

    // Only checks the range and hands the text to a word iterator; nothing is kept.
    public AppUtils(Locale locale, CharSequence charSequence) {
        BreakIterator wordInstance = BreakIterator.getWordInstance(locale);
        int length = charSequence.length();
        if (0 < 0) {
            throw new IllegalArgumentException("input start index is outside the CharSequence".toString());
        }
        if (length < 0 || length > charSequence.length()) {
            throw new IllegalArgumentException("input end index is outside the CharSequence".toString());
        }
        Math.min(charSequence.length(), length + 50);
        Math.max(0, -50);
        wordInstance.setText(new d3.c_2(charSequence, length));
    }

    // Replaces each %s in order; arguments left over are appended in brackets.
    public static String lenientFormat(String str, Object... objArr) {
        Logger logger;
        int argIndex = 0;
        // The first pass replaces every element of objArr in place with its string form, so a
        // caller that passes an explicit array gets it back holding strings.
        while (argIndex < objArr.length) {
            Object obj = objArr[argIndex];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e3) {
                    // When toString throws, a warning is logged and the argument becomes a
                    // placeholder built from "<", the class name with its identity hash in hex, "
                    // threw ", the exception's class name and ">". Formatting continues after
                    // this.
                    String str3 = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    logger = Logger.getLogger("com.google.common.base.Strings");
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str3), (Throwable) e3);
                    obj = m1_2.d("<", str3, " threw ").append(e3.getClass().getName()).append(">").toString();
                }
            }
            objArr[argIndex] = obj;
            argIndex++;
        }
        // The capacity is only a sizing guess of 16 characters per argument, and the builder grows
        // past it if needed.
        StringBuilder sb2 = new StringBuilder(str.length() + (objArr.length * 16));
        int used = 0;
        int start = 0;
        // For example, "%s + %s" with arguments 1, 2, 3 fills both placeholders, finds no third
        // "%s", and appends " [3]", giving "1 + 2 [3]". With fewer arguments than placeholders,
        // the extra "%s" stay in the output as literal text.
        while (used < objArr.length) {
            int placeholder = str.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb2.append((CharSequence) str, start, placeholder);
            sb2.append(objArr[used]);
            start = placeholder + 2;
            used++;
        }
        sb2.append((CharSequence) str, start, str.length());
        if (used < objArr.length) {
            sb2.append(" [");
            sb2.append(objArr[used]);
            int rest = used + 1;
            while (rest < objArr.length) {
                sb2.append(", ");
                sb2.append(objArr[rest]);
                rest++;
            }
            sb2.append(']');
        }
        return sb2.toString();
    }

    public static final int nullsFirstCompare(Comparable first, Comparable second) {
        // Identical references, including two nulls, give 0 without calling compareTo. A null
        // sorts before any non-null value.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static e0.a_2 getEventLoggerInstance() {
        e0.a_2 instance;
        e0.a_2 existing = e0.a_2.y;
        // The fast path reads the field without taking the lock. The check is repeated inside the
        // lock so that two threads racing past the first check still create only one instance.
        if (existing != null) {
            return existing;
        }
        synchronized (e0.a_2.class) {
            if (e0.a_2.y == null) {
                e0.a_2.y = new e0.a_2();
            }
            instance = e0.a_2.y;
        }
        return instance;
    }

    public static final void drawChildrenOf(c3.e_2 multiParagraph, g2.p_2 canvas, g2.n_2 brush, float alpha, g2.m0_2 shadow, n3.f_2 decoration, i2.f_2 drawStyle, int blendMode) {
        ArrayList arrayList = multiParagraph.h_4;
        int size = arrayList.size();
        // Paragraphs are drawn in list order. After each one, its height is passed to canvas.p
        // with 0.0f as the first argument before the next paragraph is drawn.
        for (int index = 0; index < size; index++) {
            c3.h_2 paragraphInfo = (c3.h_2) arrayList.get(index);
            paragraphInfo.a.k(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
            canvas.p(0.0f, paragraphInfo.a.getHeight());
        }
    }

    public static e0.e_2 getSharedInstance() {
        e0.e_2 instance;
        e0.e_2 existing = e0.e_2.z;
        if (existing != null) {
            return existing;
        }
        synchronized (e0.e_2.class) {
            if (e0.e_2.z == null) {
                e0.e_2.z = new e0.e_2();
            }
            instance = e0.e_2.z;
        }
        return instance;
    }

    /**
     * Uses the same lazy, lock-guarded creation as the two getters above. The executor is built
     * around a Handler bound to the main looper at creation time.
     */
    public static e0.b_2 getMainHandlerExecutor() {
        e0.b_2 instance;
        e0.b_2 existing = e0.f_2.a;
        if (existing != null) {
            return existing;
        }
        synchronized (e0.f_2.class) {
            if (e0.f_2.a == null) {
                e0.f_2.a = new e0.b_2(new Handler(Looper.getMainLooper()));
            }
            instance = e0.f_2.a;
        }
        return instance;
    }

    /**
     * An empty array returns initial unchanged. Because Math.max returns NaN when either argument
     * is NaN, one NaN element makes the result NaN.
     */
    public static final float maxOf(float[] values, float initial) {
        for (float value : values) {
            initial = Math.max(initial, value);
        }
        return initial;
    }

    public static final Comparable maxDp(Dp dp2, Dp dp3) {
        tl.k_2.f(dp2, "a");
        tl.k_2.f(dp3, "b");
        // When the two values compare equal, dp2 is returned.
        return dp2.compareTo(dp3) < 0 ? dp3 : dp2;
    }

    /**
     * Mirrors maxOf: an empty array returns initial, and any NaN element makes the result NaN.
     */
    public static final float minOf(float[] values, float initial) {
        for (float value : values) {
            initial = Math.min(initial, value);
        }
        return initial;
    }

    public static void setHintFromParent(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        // Runs only when there is an input connection and no hint has been set yet, so an existing
        // hint is never overwritten.
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (true) {
                // The walk stops at the first parent that is not a View, including null. It also
                // stops at the first p1_2 ancestor, and the value from that ancestor's a() becomes
                // the hint.
                if (!(parent instanceof View)) {
                    break;
                } else if (parent instanceof p1_2) {
                    editorInfo.hintText = ((p1_2) parent).a();
                    break;
                } else {
                    parent = parent.getParent();
                }
            }
        }
    }

    // Reads the 33-bit clock reference of a transport stream packet; Long.MIN_VALUE + 1 when there is none.
    public static long parseTimestamp(int position, int pid, v_2 buffer) {
        buffer.E(position);
        if (buffer.c - buffer.b < 5) {
            return -9223372036854775807L;
        }
        int header = buffer.d();
        // A header with bit 8388608 set is rejected.
        if ((8388608 & header) != 0) {
            return -9223372036854775807L;
        }
        // Bits selected by mask 2096896, shifted right by 8, must equal pid. Otherwise the packet
        // belongs to another stream and gets the sentinel.
        if (((header & 2096896) >> 8) != pid) {
            return -9223372036854775807L;
        }
        if (((header & 32) != 0) && buffer.t() >= 7 && buffer.c - buffer.b >= 7 && ((buffer.t() & 16) == 16)) {
            byte[] bytes = new byte[6];
            buffer.b(0, 6, bytes);
            // The five bytes contribute 8+8+8+8+1 bits, giving 33 bits in total. If all five bytes
            // are 0xFF, the result is 2^33 - 1 = 8589934591.
            return ((bytes[0] & 255L) << 25) | ((bytes[1] & 255L) << 17) | ((bytes[2] & 255L) << 9) | ((bytes[3] & 255L) << 1) | ((bytes[4] & 255L) >> 7);
        }
        return -9223372036854775807L;
    }

    public static int roundToInt(float f3) {
        // Rounds half away from zero, because the cast truncates toward zero. For example, 2.5f
        // becomes 3.0f and then 3, -2.5f becomes -3, and 2.4f becomes 2.9f and then 2.
        return (int) (f3 + (f3 < 0.0f ? -0.5f : 0.5f));
    }

    public static final Object selectEnumValue(Set set, Enum first, Enum second, Object selected, boolean singleChoice) {
        Enum available;
        // In multi-choice mode the result is built from the whole set. When selected is non-null,
        // selected is first combined with the set through gl.j0_2.G.
        if (!singleChoice) {
            return gl.v_2.l0((Iterable) (selected != null ? gl.v_2.x0(gl.j0_2.G(set, selected)) : set));
        } else if (set.contains(first)) {
            available = first;
        } else {
            available = set.contains(second) ? second : null;
        }
        // The result is null when available matches first and selected matches second. Otherwise a
        // non-null selected is returned, and if selected is null, available is returned. For
        // example, with set {first} and selected null, the result is first.
        return (tl.k_2.a(available, first) && tl.k_2.a(selected, second)) ? null : selected == null ? available : selected;
    }

    public static final long shrinkOffset(long offset, float amount) {
        // Both values read from offset are reduced by amount and floored at 0 before being passed
        // to hb_2.e. For example, 10 and 3 with amount 5 become 5 and 0.
        return hb_2.e(Math.max(0.0f, a_2.b(offset) - amount), Math.max(0.0f, a_2.c(offset) - amount));
    }

    public static int sumOf(int[] values) {
        int sum = 0;
        for (int value : values) {
            // An empty array gives 0, and int overflow wraps without any error.
            sum += value;
        }
        return sum;
    }

    public static final void visitAncestors(i1_2 node, l block) {
        // 262144 is the single bit 1 << 18. Every entry below is checked against this bit.
        int mask = 262144;
        // Walking requires node.E0().K to be true. Otherwise the call throws before any node is
        // visited.
        if (!node.E0().K) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        c_2 current = node.E0().C;
        d_2 layoutNode = i_2.e(node);
        while (layoutNode != null) {
            // A layout node is scanned only when its aggregated field W.e.B has the bit. Otherwise
            // the walk moves straight to the next layout node.
            if ((layoutNode.W.e.B & mask) != 0) {
                while (current != null) {
                    if ((current.A & mask) != 0) {
                        c_2 candidate = current;
                        p1.d_2 stack = null;
                        while (candidate != null) {
                            if (candidate instanceof i1_2) {
                                i1_2 other = (i1_2) candidate;
                                // The block runs only on nodes whose w() matches and that
                                // NodeTypes.isSameType accepts. Returning false from the block
                                // ends the whole walk at once.
                                if (tl.k_2.a(node.w(), other.w()) && NodeTypes.isSameType(node, other)) {
                                    if (!((Boolean) block.invoke(other)).booleanValue()) {
                                        return;
                                    }
                                }
                            } else if (((candidate.A & mask) != 0) && (candidate instanceof j_2)) {
                                // The delegates of a j_2 entry are expanded. If exactly one has
                                // the bit, it becomes the next candidate directly. From the second
                                // match on, the held candidate and every later match are pushed
                                // onto a stack that is created on first use.
                                int count = 0;
                                for (c_2 delegate = ((j_2) candidate).M; delegate != null; delegate = delegate.D) {
                                    if ((delegate.A & mask) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new p1.d_2(new c_2[16]);
                                            }
                                            if (candidate != null) {
                                                stack.e(candidate);
                                                candidate = null;
                                            }
                                            stack.e(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // With zero or several matching delegates, or after an i1_2 entry, the
                            // next candidate comes from i_2.b(stack).
                            candidate = i_2.b(stack);
                        }
                    }
                    current = current.C;
                }
            }
            // Moves to the layout node returned by v(), and scanning restarts from that node's W.d
            // entry. A null layout node ends the walk.
            layoutNode = layoutNode.v();
            androidx.compose.ui.node.l nodes;
            current = (layoutNode == null || (nodes = layoutNode.W) == null) ? null : nodes.d;
        }
    }

    public static final void visitChildren(i1_2 node, l block) {
        int mask = 262144;
        if (!node.E0().K) {
            throw new IllegalStateException("visitChildren called on an unattached node".toString());
        }
        // A work stack of branches with initial capacity 16. It is seeded with E0().D, or through
        // i_2.a when D is null.
        p1.d_2 branches = new p1.d_2(new c_2[16]);
        c_2 child = node.E0().D;
        if (child == null) {
            i_2.a(branches, node.E0());
        } else {
            branches.e(child);
        }
        while (branches.s()) {
            // Each iteration takes the element at index branches.A - 1. A branch whose aggregated
            // B lacks the bit is not scanned and is passed to i_2.a instead.
            c_2 current = (c_2) branches.u(branches.A - 1);
            if ((current.B & mask) == 0) {
                i_2.a(branches, current);
            } else {
                // The inner loop ends only when current becomes null, so only the first entry with
                // the bit in each branch's D chain is processed. Nothing deeper in that branch is
                // queued.
                while (current != null) {
                    if ((current.A & mask) != 0) {
                        p1.d_2 stack = null;
                        while (current != null) {
                            if (current instanceof i1_2) {
                                i1_2 other = (i1_2) current;
                                // As in visitAncestors, the block is invoked only for matching
                                // nodes, and returning false stops the walk.
                                if (tl.k_2.a(node.w(), other.w()) && NodeTypes.isSameType(node, other) && !((Boolean) block.invoke(other)).booleanValue()) {
                                    return;
                                }
                            } else if (((current.A & mask) != 0) && (current instanceof j_2)) {
                                int count = 0;
                                for (c_2 delegate = ((j_2) current).M; delegate != null; delegate = delegate.D) {
                                    if ((delegate.A & mask) != 0) {
                                        count++;
                                        if (count == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new p1.d_2(new c_2[16]);
                                            }
                                            if (current != null) {
                                                stack.e(current);
                                                current = null;
                                            }
                                            stack.e(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = i_2.b(stack);
                        }
                    } else {
                        current = current.D;
                    }
                }
            }
        }
    }

    public static final void visitSubtreeIf(i1_2 node, l block) {
        int mask = 262144;
        if (!node.E0().K) {
            throw new IllegalStateException("visitSubtreeIf called on an unattached node".toString());
        }
        p1.d_2 branches = new p1.d_2(new c_2[16]);
        c_2 child = node.E0().D;
        if (child == null) {
            i_2.a(branches, node.E0());
        } else {
            branches.e(child);
        }
        outer:
        while (branches.s()) {
            // Unlike visitChildren, every entry with the bit along the branch's D chain is
            // examined.
            c_2 branch = (c_2) branches.u(branches.A - 1);
            if ((branch.B & mask) != 0) {
                for (c_2 current = branch; current != null; current = current.D) {
                    if ((current.A & mask) != 0) {
                        c_2 candidate = current;
                        p1.d_2 stack = null;
                        while (candidate != null) {
                            if (candidate instanceof i1_2) {
                                i1_2 other = (i1_2) candidate;
                                h1_2 action;
                                // Nodes that fail the w() and type checks count as
                                // ContinueTraversal, so they never stop or prune the walk.
                                if (tl.k_2.a(node.w(), other.w()) && NodeTypes.isSameType(node, other)) {
                                    action = (h1_2) block.invoke(other);
                                } else {
                                    action = h1_2.ContinueTraversal;
                                }
                                // CancelTraversal returns immediately, and branches still on the
                                // stack are dropped.
                                if (action == h1_2.CancelTraversal) {
                                    return;
                                }
                                // SkipSubtreeAndContinueTraversal jumps to the next branch without
                                // reaching the i_2.a call below, so this branch is not expanded.
                                if (action == h1_2.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if (((candidate.A & mask) != 0) && (candidate instanceof j_2)) {
                                int count = 0;
                                for (c_2 delegate = ((j_2) candidate).M; delegate != null; delegate = delegate.D) {
                                    if ((delegate.A & mask) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new p1.d_2(new c_2[16]);
                                            }
                                            if (candidate != null) {
                                                stack.e(candidate);
                                                candidate = null;
                                            }
                                            stack.e(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = i_2.b(stack);
                        }
                    }
                }
            }
            // A fully scanned branch, and a branch whose B lacks the bit, are both passed to i_2.a
            // after processing.
            i_2.a(branches, branch);
        }
    }

    // Murmur3-style mixing of the object's hash code.
    public static int hashOf(Object obj) {
        // The multiply is done in 32-bit int arithmetic and wraps before widening. A null argument
        // hashes to 0, and the result is then still 0.
        long hashCode = (obj == null ? 0 : obj.hashCode()) * (-862048943);
        return (int) (Integer.rotateLeft((int) hashCode, 15) * 461845907);
    }

    @Override
    public Object get() {
        List list = FlagRegistry.flags;
        // Returns ca_2.z.a().s(), the value this supplier provides.
        return ca_2.z.a().s();
    }

    @Override
    public Object apply(Object obj) {
        // Any argument that is not a p4_2 throws ClassCastException.
        return ((com.google.android.gms.internal.play_billing.p4_2) obj).e();
    }

    @Override
    public Iterable b(Object obj) {
        jm.b_2 source = (jm.b_2) obj;
        am.k_2<Object>[] properties = im.k_2.i;
        // The argument must be a jm.b_2. The result of source.a().f() is cast to Iterable.
        return (Iterable) source.a().f();
    }

    @Override
    public void c() {
    }

    @Override
    public Object d(pg.x_2 container) {
        // Component creation is delegated to AnalyticsConnectorRegistrar with the given container.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public void f(h_2 listener) {
    }

    @Override
    public void g(h_2 listener) {
        // The listener's onStart is called synchronously as soon as it is passed in.
        listener.onStart();
    }

    @Override
    public g0_2 r(int id, int type) {
        // A new s6.m_2 is returned on every call, whatever id and type are.
        return new s6.m_2();
    }

    @Override
    public void t(e0_2 seekMap) {
    }
}
