/*
 * Mix of static utilities and small interface implementations, with three separate shared
 * instances and no mutable state of its own. The static helpers cover integer clamping, ASCII case
 * conversion, hex encoding and decoding, lazily installing a lifecycle coroutine scope, and
 * tagging a view with its ViewModelStoreOwner. The instance methods answer the implemented
 * interfaces: string resolution returns null, construct makes an empty TreeSet, create fetches a
 * value from a measurement-library object, and apply turns its argument into a byte array through
 * a codec.
 */
package app.analytics;

import android.view.View;

import com.google.android.gms.internal.measurement.sb_2;
import com.google.android.gms.internal.measurement.tb_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import li.yapp.sdk.R;

public final class Helpers implements StringResolver, ValueFactory, com.google.gson.internal.ObjectConstructor, sb.e_2, m2.a_2 {
    public static final Helpers INSTANCE = new Helpers();
    public static final Helpers DEFAULT = new Helpers();
    public static final Helpers SHARED = new Helpers();
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public Helpers() {}
    
    /**
     * Checks min first, then max; e.g. clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10) returns 0.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min)
            return min;

        if (value > max)
            return max;

        return value;
    }

    public Helpers(String s, v.q_2 characteristicMap) {
        // A non-numeric s is caught here rather than thrown, so construction continues to the
        // characteristic lookup.
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException e) {
            a0.c1_2.a(5, "Camera2CamcorderProfileProvider");
        }
        x.e_2 e_2Var = (x.e_2) ShapePath.n(characteristicMap).b(x.e_2.class);
        if (e_2Var != null) {
            new HashSet(new ArrayList(e_2Var.a));
        } else {
            Collections.emptySet();
        }
    }


    /**
     * Returns the scope cached in the lifecycle's atomic reference, creating one on first use from
     * a new job combined with a dispatcher context. compareAndSet installs the new scope only
     * while the slot is still empty, and only the thread whose swap succeeds runs the follow-up
     * call on that scope, so the follow-up happens once per lifecycle.
     */
    public static final androidx.lifecycle.LifecycleCoroutineScopeImpl getLifecycleScope(androidx.lifecycle.LifecycleOwner owner) {
        tl.k_2.f(owner, "<this>");
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        tl.k_2.f(lifecycle, "<this>");
        while (true) {
            AtomicReference<Object> atomicReference = lifecycle.a;
            androidx.lifecycle.LifecycleCoroutineScopeImpl existing = (androidx.lifecycle.LifecycleCoroutineScopeImpl) atomicReference.get();
            if (existing != null) {
                return existing;
            }
            lo.n1_2 lifecycleScope = ad.a_2.c();
            ro.c_2 dispatcher = lo.q0.a;
            jl.f_2 context = lifecycleScope.S(qo.n_2.a.h0());
            androidx.lifecycle.LifecycleCoroutineScopeImpl scope = new androidx.lifecycle.LifecycleCoroutineScopeImpl(lifecycle, context);
            // Retries the swap while the slot is still empty; once another thread has stored a
            // scope, the outer loop returns that one and the scope built here is dropped.
            do {
                if (atomicReference.compareAndSet(null, scope)) {
                    dispatcher = lo.q0.a;
                    lo.e_2.b(scope, qo.n_2.a.h0(), 0, new androidx.lifecycle.e0_2(scope, null), 2);
                    return scope;
                }
            } while (atomicReference.get() == null);
        }
    }

    /**
     * Two-step test: the descriptor must first pass the ln.j_2.l check, then its id, or null when
     * none is found, is tested against the shared LinkedHashSet.
     */
    public static final boolean isMappedClass(jm.e_2 descriptor) {
        LinkedHashSet ids = gm.c_2.a;
        if (ln.j_2.l(descriptor)) {
            LinkedHashSet mappedIds = gm.c_2.a;
            in.b_2 id = pn.b_2.f(descriptor);
            if (gl.v_2.N(mappedIds, id != null ? id.f() : null)) {
                return true;
            }
        }
        return false;
    }

    public static final vm.e_2 lazyAnnotations(vm.g_2 context, zm.d_2 annotationsOwner) {
        tl.k_2.f(context, "<this>");
        tl.k_2.f(annotationsOwner, "annotationsOwner");
        return new vm.e_2(context, annotationsOwner, false);
    }

    /**
     * Stores the owner under the view-tree tag id, so a lookup by that id on this view finds it;
     * passing null leaves a null value under the tag.
     */
    public static final void setViewModelStoreOwner(View view, androidx.lifecycle.ViewModelStoreOwner owner) {
        tl.k_2.f(view, "<this>");
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
    }

    /**
     * Scans for the first A-Z; if there is none, the same String instance is returned with no
     * copy. Otherwise it copies once and flips bit 0x20 of each remaining upper-case ASCII letter,
     * e.g. 'A' (65) ^ 32 = 'a' (97); all other characters, non-ASCII included, are left as they
     * are.
     */
    public static String toLowerCaseAscii(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            if (c >= 65 && c <= 90) {
                char[] charArray = string.toCharArray();
                while (i < length) {
                    char c2 = charArray[i];
                    if (c2 >= 65 && c2 <= 90) {
                        charArray[i] = (char) (c2 ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return string;
    }

    /**
     * Mirror of the lower-case helper for a-z (97-122): XOR with 32 clears bit 0x20, so 'q' (113)
     * becomes 'Q' (81); input with no lower-case ASCII comes back as the same instance.
     */
    public static String toUpperCaseAscii(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            if (c >= 97 && c <= 122) {
                char[] charArray = string.toCharArray();
                while (i < length) {
                    char c2 = charArray[i];
                    if (c2 >= 97 && c2 <= 122) {
                        charArray[i] = (char) (c2 ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return string;
    }
    /**
     * Wraps the given object unless it is already wrapped; serializable objects get
     * a {@link com.google.android.gms.internal.measurement.s5_2}.
     */
    public static com.google.android.gms.internal.measurement.r5_2 wrapSerializable(com.google.android.gms.internal.measurement.r5_2 object) {
        // Objects already in either wrapper type are returned as they are, so wrapping never
        // nests.
        if (object instanceof com.google.android.gms.internal.measurement.t5_2 || object instanceof com.google.android.gms.internal.measurement.s5_2) {
            return object;
        }
        if (object instanceof Serializable) {
            return new com.google.android.gms.internal.measurement.s5_2(object);
        }
        return new com.google.android.gms.internal.measurement.t5_2(object);
    }

    /**
     * Upper-case hex string of the given bytes, two digits per byte.
     */
    public static String toHexString(byte[] uuid) {
        StringBuilder e = new StringBuilder();
        for (byte b : uuid) {
            // (b & 0xf0) == 0 means the unsigned value is below 16, so a leading zero is added;
            // e.g. 0x0A gives "0" + "a", upper-cased at the end to "0A". Masking with 0xff keeps
            // negative bytes positive, so (byte) -1 gives "ff". An empty array gives "".
            if ((b & 0xf0) == 0) {
                e.append("0");
            }
            e.append(Integer.toHexString(b & 0xff));
        }
        return e.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Parses a hex string into bytes.
     */
    public static byte[] hexToBytes(String hexString) {
        // The array is sized before the parity check, so an odd length still throws before any
        // byte is written; an empty string yields an empty array.
        byte[] bytes = new byte[hexString.length() / 2];
        int byteCount = 0;
        if (hexString.length() % 2 != 0) {
            throw new IllegalArgumentException("purported base16 string has odd number of characters");
        }
        // byteCount steps two characters at a time, so byteCount / 2 is the output index.
        while (byteCount < hexString.length()) {
            int first = Character.digit(hexString.charAt(byteCount), 16);
            int second = Character.digit(hexString.charAt(byteCount + 1), 16);
            if (first == -1 || second == -1) {
                throw new IllegalArgumentException("purported base16 string has illegal char");
            }
            // E.g. "A7": 10 << 4 + 7 = 167, stored as the signed byte -89; Character.digit accepts
            // both upper- and lower-case hex letters.
            bytes[byteCount / 2] = (byte) ((first << 4) + second);
            byteCount += 2;
        }
        return bytes;
    }

    @Override
    public String resolve(String key, String fileName) {
        return null;
    }

    @Override
    public Object create() {
        List keys = ConfigKeys.keys;
        return ((tb_2) sb_2.z.y.a()).a();
    }

    /**
     * getClass() makes a null argument fail with NullPointerException before the codec runs. An
     * IOException from the codec is caught, and whatever bytes reached the stream before it,
     * possibly none, are returned.
     */
    @Override
    public Object apply(Object object) {
        gh.b_2 progressiveImageViewHost = (gh.b_2) object;
        progressiveImageViewHost.getClass();
        jd.q_2 codec = jd.d_2.a;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            codec.a(progressiveImageViewHost, baos);
        } catch (IOException e) {
        }
        return baos.toByteArray();
    }

    /**
     * Each call returns a new empty TreeSet, which orders its elements by natural order.
     */
    @Override
    public Object construct() {
        return new TreeSet();
    }
}
