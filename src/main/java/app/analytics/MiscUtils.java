/*
 * Static helpers for argument and index checks, ASCII string tweaks, a 64-bit byte-array hash,
 * binomial counting and a color contrast ratio, plus small interface implementations. The hash
 * code shares the little-endian readers: cityHash64 chooses a branch by input length and combines
 * readLongLe, readIntLe, weakHashSeeds and hashMix. countWays builds on binomial. The index checks
 * build their messages with badPositionIndex or ShapePath.W and then throw
 * IndexOutOfBoundsException.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ca_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class MiscUtils implements ValueFactory, com.google.gson.internal.ObjectConstructor, he.a_2 {
    public static final MiscUtils INSTANCE = new MiscUtils();
    public static final o3.d_2 UNIT_SCALE = new o3.d_2(1.0F, 1.0F);
    public static final MiscUtils DEFAULT = new MiscUtils();

    /**
     * Throws an IllegalArgumentException with no message when condition is false.
     */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Murmur3-style mixing step for a hash code.
     */
    public static int mixHash(int hashCode) {
        // The product is taken as a long and truncated to int before rotating by 15. The final
        // conditional maps a product above Integer.MAX_VALUE to that value minus 2^32, which casts
        // to the same int as plain truncation, since the low 32 bits do not change.
        long j = 0xCC9E2D51L * hashCode;
        long j2 = Integer.rotateLeft((int) j, 15) * 461845907L;
        return (int) (j2 > 0x7FFFFFFFL ? -(0x100000000L - j2) : j2);
    }

    /**
     * Assembles four bytes from start, lowest address least significant; e.g. {0x01, 0x02, 0x03,
     * 0x04} gives 0x04030201. Each byte is masked with 0xFF so negative bytes do not sign-extend;
     * the result is a signed int, so callers mask it with 0xFFFFFFFFL to read it unsigned. start +
     * 3 must be within the array.
     */
    public static int readIntLe(int start, byte[] bs) {
        return  (bs[start]   & 0xFF)        |
                (bs[start+1] & 0xFF) << 8   |
                (bs[start+2] & 0xFF) << 16  |
                (bs[start+3] & 0xFF) << 24;
    }

    /**
     * Folds b into a and multiplies by c, then applies xor-shift by 47 and multiply twice; all
     * arithmetic wraps modulo 2^64. cityHash64 always passes its length-dependent multiplier as c.
     */
    public static long hashMix (long a, long b, long c) {
        long a_ = (a ^ b) * c;
        long b_ = (a_ ^ (a_ >>> 47)) ^ b;
        b_ *= c;
        return (b_ ^ (b_ >>> 47)) * c;
    }

    /**
     * 64-bit hash of the whole array.
     */
    public static long cityHash64 (byte[] data) {
        long K0 = 0xC3A5C85C97CB3127L;
        long K1 = 0xB492B66FBE98F273L;
        long K2 = 0x9AE16A3B2F90404FL;
        int offput=0;
        int length = data.length;
        if (length < 0) {
            throw new IndexOutOfBoundsException("Out of bound index with offput: " + offput +
                    " and length: " + length);
        }
        if (length > data.length) {
            throw new IndexOutOfBoundsException("Out of bound index with offput: " + offput +
                    " and length: " + length);
        }

        //if hash of short length
        if (length <= 32) {
            if (length <= 16) {

                // 8-16 bytes: reads the first and last eight bytes, which overlap when length is
                // below 16; e.g. length 10 reads bytes 0-7 and 2-9.
                if (length >= 8){ // >= 8 && <= 16
                    long mul = K2 + (length << 1);
                    long a1 = readLongLe(0 + offput, data) + K2;
                    long b = readLongLe(offput + length - 8, data);
                    long c = (Long.rotateRight(b, 37)) * mul + a1;
                    long d = (Long.rotateRight(a1, 25) + b) * mul;
                    return hashMix(c, d, mul);
                }
                // 4-7 bytes: reads the first and last four bytes unsigned, overlapping below 8;
                // the first is shifted left by 3 and the length added before mixing.
                if (length >= 4){ // >= 4 && < 8
                    long mul = K2 + (length << 1) ;
                    long a1 = (readIntLe(0 + offput, data) & 0xFFFFFFFFL) << 3;
                    long b = readIntLe(offput + length - 4, data) & 0xFFFFFFFFL;
                    return hashMix(length + a1, b, mul);
                }
                // 1-3 bytes: combines the first, middle and last byte; e.g. length 3 uses data[0]
                // + (data[1] << 8) and 3 + (data[2] << 2).
                if (length > 0){ // > 0 && < 4
                    int a = (data[0 + offput] & 0xff) + ((data[0 + (length >> 1) + offput] & 0xff) << 8);
                    int b = (length + ((data[length - 1 + offput] & 0xff) << 2));
                    long y = a * K2 ^ b * K0;
                    y = (y ^ (y >>> 47)) * K2;
                    return y;
                }
                // An empty array hashes to K2 itself.
                return K2;
            }
            // 17-32 bytes: uses the first 16 and last 16 bytes, which overlap when length is below
            // 32.
            long x = readLongLe(0 + offput, data) * K1;
            long y = readLongLe(offput + 8, data);
            long mul = K2 + (length << 1);
            long z = readLongLe(offput + length - 8, data) * mul;
            long u = readLongLe(offput + length - 16, data) * K2;
            long a = (Long.rotateRight(x + y, 43)) + (Long.rotateRight(z, 30)) + u;
            long b = (Long.rotateRight(y + K2, 18)) + x + z;
            return hashMix(a, b, mul);
        }

        // 33 to 64 bytes
        if (length <= 64) {
            // 33-64 bytes: mixes the first and last 16 bytes as in the shorter case, then folds in
            // bytes 16-31 and the 16 bytes that start 32 from the end.
            long mul = K2 + (length << 1);
            long a = readLongLe(0 + offput, data) * K2;
            long b = readLongLe(offput + 8, data);
            long c = readLongLe(offput + length - 8, data) * mul;
            long d = readLongLe(offput + length - 16, data) * K2;
            long y = (Long.rotateRight(a + b, 43)) + (Long.rotateRight(c, 30)) + d;
            long z = hashMix(y, a + (Long.rotateRight(b + K2, 18)) + c, mul);
            long e = readLongLe(offput + 16, data) * mul;
            long f = readLongLe(offput + 24, data);
            long g = (y + readLongLe(offput + length - 32, data)) * mul;
            long h = (z + readLongLe(offput + length - 24, data)) * mul;
            return hashMix((Long.rotateRight(e + f, 43)) + (Long.rotateRight(g, 30)) + h,
                    e + (Long.rotateRight(f + a, 18)) + g, mul);
        }

        //when bytes length > 64
        long[] v_ = new long[2];
        // From here on v_ and w_ each hold a pair of longs that weakHashSeeds overwrites for every
        // 64-byte block.
        long[] w_ = new long[2];
        long x = readLongLe(0 + offput, data) + 95310865018149119L;
        // length is decremented first so that an exact multiple of 64 leaves its final block to
        // the tail step. E.g. length 128: length becomes 127, end = 64, remains = 63, last64 = 64,
        // so the loop covers bytes 0-63 and the tail bytes 64-127. For length 100: end = 64,
        // remains = 35, last64 = 36, so the tail rereads bytes 36-99, overlapping the loop's
        // block.
        length--;
        int end = offput + (length / 64 << 6);
        int remains = length & 63;
        int last64 = end + remains - 63;
        long y = 2480279821605975764L;
        long z = 1390051526045402406L;
        int t = offput;
        // A do-while fits because length above 64 guarantees at least one block; t starts at 0 and
        // advances by 64, so it stops exactly at end, a multiple of 64.
        do {
            x = Long.rotateRight(x + y + v_[0] + readLongLe(t + 8, data), 37) * K1;
            y = Long.rotateRight(y + v_[1] + readLongLe(t + 48, data), 42) * K1;
            x ^= w_[1];
            y += v_[0] + readLongLe(t + 40, data);
            z = Long.rotateRight(z + w_[0], 33) * K1;
            weakHashSeeds(data, t, v_[1] * K1, x + w_[0], v_);
            weakHashSeeds(data, t + 32, z + w_[1], y + readLongLe(t + 16, data), w_);
            long swap = z;
            z = x;
            x = swap;
            t += 64;
        } while (t != end);

        // last 64 bytes, overlapping the previous block
        long mul = K1 + ((z & 0xff) << 1);
        t = last64;
        w_[0] += remains;
        v_[0] += w_[0];
        w_[0] += v_[0];
        x = Long.rotateRight(x + y + v_[0] + readLongLe(t + 8, data), 37) * mul;
        y = Long.rotateRight(y + v_[1] + readLongLe(t + 48, data), 42) * mul;
        x ^= w_[1] * 9;
        y += v_[0] * 9 + readLongLe(t + 40, data);
        z = Long.rotateRight(z + w_[0], 33) * mul;
        weakHashSeeds(data, t, v_[1] * mul, x + w_[0], v_);
        weakHashSeeds(data, t + 32, z + w_[1], y + readLongLe(t + 16, data), w_);

        return hashMix(hashMix(v_[0], w_[0], mul) + (y ^ (y >>> 47)) * K0 + x,
                hashMix(v_[1], w_[1], mul) + z,
                mul);
    }

    /**
     * Reads eight bytes from start as a little-endian long; ByteBuffer.wrap throws
     * IndexOutOfBoundsException when fewer than eight bytes remain from start. Every call
     * allocates a new ByteBuffer view.
     */
    public static long readLongLe(int start, byte[] bs) {
        ByteBuffer buffer = ByteBuffer.wrap(bs, start, 8);
        // Always use little endian byte order
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getLong();
    }

    /**
     * Consumes 32 bytes from start as four little-endian longs and writes two results into ws[0]
     * and ws[1]; ws needs length at least 2 and is overwritten rather than accumulated. c_ keeps a
     * as it stood after the first long was added, and that value feeds ws[1].
     */
    public static void weakHashSeeds(byte[] data, int start, long a, long b, long[] ws){
        long a_ = readLongLe(start, data);
        long b_ = readLongLe(8+start, data);
        long c = readLongLe(16+start, data);
        long d = readLongLe(24+start, data);
        a += a_;
        b = Long.rotateRight((b + a + d), 21);
        long c_ = a;
        a += b_;
        a += c;
        b += Long.rotateRight(a,44);
        ws[0] = a + d;
        ws[1] = b + c_;
    }

    /**
     * Maps 0..6 to 1..7 and any other value to 0.
     */
    public static int toOneBasedIndex(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Position indexes may equal size (an insertion point or end bound), unlike element indexes;
     * e.g. index 3 passes for size 3 but fails checkElementIndex.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
          throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * The message names the first bad bound: start is checked first, then end, and otherwise end <
     * start is reported; e.g. (2, 1, 5) reports "end index (1) must not be less than start index
     * (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(
                start < 0 || start > size
                    ? badPositionIndex(start, size, "start index")
                    : end < 0 || end > size
                        ? badPositionIndex(end, size, "end index")
                        : ShapePath.W(
                            "end index (%s) must not be less than start index (%s)",
                                end, start));
          }
    }

    /**
     * Only builds the message; the caller throws. The last branch takes index > size for granted,
     * so call this only after a failed check. A negative size throws IllegalArgumentException here
     * instead.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
          return ShapePath.W("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
          throw new IllegalArgumentException("negative size: " + size);
        } else { // index > size
          return ShapePath.W("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

     /**
      * The valid range is 0 to size - 1. The negative-size check runs only for a non-negative
      * index that failed, so a negative index gets the negative-index message even when size is
      * negative too.
      */
     public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            message = ShapePath.W("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = ShapePath.W("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Drains the iterator into a new ArrayList in iteration order; getClass() makes a null
     * iterator fail with NullPointerException first. The iterator is left exhausted.
     */
    public static ArrayList toList(Iterator src) {
        ArrayList arrayList = new ArrayList();
        src.getClass();
        while(src.hasNext()){
            arrayList.add(src.next());
        }
        return arrayList;
    }

    @Override
    public Object create(){
        List keys = ConfigKeys.keys;
        return (int)ca_2.z.a().I();
    }

    /**
     * Each call returns a new empty LinkedHashSet, which keeps insertion order.
     */
    @Override
    public Object construct(){
        return new LinkedHashSet();
    }

    /**
     * Builds a store named {@code name} with its own coroutine scope.
     */
    public static c5.c_2 buildDataStore(String name) {
        ro.b_2 dispatcher = lo.q0.c;
        lo.a2_2 job = ad.a_2.c();

        dispatcher.getClass();

        qo.d_2 dispatchScope = lo.e0_2.a(jl.f_2.a_2.a(dispatcher, job));
        c5.a_2 migration = c5.a_2.y;
        tl.k_2.f(migration, "produceMigrations");
        return new c5.c_2(name, migration,  dispatchScope);
    }

    /**
     * A node whose owner field is null throws IllegalStateException rather than returning null.
     */
    public static final androidx.compose.ui.node.Owner requireOwner(androidx.compose.ui.node.LayoutNode node) {
        androidx.compose.ui.node.Owner owner = node.G;
        if (owner != null) {
            return owner;
        }
        throw new IllegalStateException("LayoutNode should be attached to an owner".toString());
    }

    /**
     * Only a leading a-z is upper-cased; e.g. "abc" gives "Abc", while "", "Abc" and "1bc" come
     * back unchanged.
     */
    public static final String capitalizeFirst(String str) {
        boolean isEmpty;
        tl.k_2.f(str, "<this>");
        if (str.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            char charAt = str.charAt(0);
            boolean isLowerAscii = false;
            // '{' is the character right after 'z', so this range is exactly a-z.
            if ('a' <= charAt && charAt < '{') {
                isLowerAscii = true;
            }
            if (isLowerAscii) {
                char upperCase = Character.toUpperCase(charAt);
                String substring = str.substring(1);
                tl.k_2.e(substring, "substring(...)");
                StringBuilder builder = new StringBuilder();
                builder.append(upperCase);
                builder.append(substring);
                return builder.toString();
            }
        }
        return str;
    }

    /**
     * Null is ignored and an IOException from close is discarded; runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(y5.f_2 closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Lower-cases only the ASCII letters A-Z.
     */
    public static final String asciiToLowerCase(String str) {
        tl.k_2.f(str, "<this>");
        StringBuilder builder = new StringBuilder(str.length());
        int length = str.length();
        for (int i = 0; i < length; i = i + 1) {
            char charAt = str.charAt(i);
            // isUpperAt restricts the change to A-Z, so Character.toLowerCase is never applied to
            // other letters; a new String is built even when nothing changes.
            if (isUpperAt(i,str)) {
                charAt = Character.toLowerCase(charAt);
            }
            builder.append(charAt);
        }
        String result = builder.toString();
        tl.k_2.e(result, "toString(...)");
        return result;
    }

    /**
     * '[' is the character right after 'Z', so the range is exactly A-Z; i must be a valid index
     * or charAt throws.
     */
    public static final boolean isUpperAt(int i, String str) {
        boolean isUpper = false;
        char charAt = str.charAt(i);
        if ('A' <= charAt && charAt < '[') {
            isUpper = true;
        }
        return isUpper;
    }

    @Override
    public Object f(he.i_2 task) {
        return null;
    }

    /**
     * Contrast ratio, from relative luminance, between a color composited over the
     * tinted background and that background.
     */
    public static float contrastRatio(float backgroundLuminance, long shadow, long ambientShadowColor, long spotShadowColor){
        long t = g2.s_2.b(shadow, backgroundLuminance);
        long u = g2.u_2.d(t, spotShadowColor);
        // Adding 0.05 to each luminance keeps the divisor positive, and dividing the larger by the
        // smaller makes the ratio at least 1 whichever color is brighter; e.g. luminances 1.0 and
        // 0.0 give 1.05 / 0.05 = 21.
        float lightLuminance = g2.u_2.e(g2.u_2.d(ambientShadowColor, u)) + 0.05f;
        float luminance = g2.u_2.e(u) + 0.05f;
        return Math.max(lightLuminance,luminance) / Math.min(lightLuminance,luminance);
    }

    /**
     * Computes C(n, k) by multiplying n down to the larger of k and n - k while dividing by 1, 2,
     * ... up to the smaller one, so each division is exact. E.g. n = 5, k = 2: smaller = 2, k = 3;
     * 5 / 1 = 5, then 5 * 4 / 2 = 10, returning 10. Intermediate products must fit in an int.
     */
    public static int binomial(int n, int k) {
        int smaller = n - k;
        if (smaller > k) {
            int larger = smaller;
            smaller = k;
            k = larger;
        }
        int result = 1;
        int divisor = 1;
        for (; n > k; n--) {
            result *= n;
            if (divisor <= smaller) {
                result /= divisor;
                divisor++;
            }
        }
        for (; divisor <= smaller; divisor++) {
            result /= divisor;
        }
        return result;
    }

    /**
     * Returns the combinatorial value encoded by the given element widths, where each
     * width is limited by {@code totalItems}.
     */
    public static int countWays(int[] dimensions, int totalItems, boolean mostOnEnd) {
        int ways = 0;
        int ts = 0;
        for (int dimSize : dimensions) {
            ts = ts + dimSize;
        }

        int dimStartMap = 0;
        // Each outer step fixes one element's width: the inner loop adds the combinations for
        // every smaller width, and ts then drops by the width reached, leaving the total for the
        // remaining elements. E.g. widths {2, 1} with totalItems 8: ts = 3, only width 1 is tried,
        // adding binomial(1, 0) = 1, so the result is 1; {1, 2} gives 0.
        for (int distRange = 0; distRange < dimensions.length - 1; distRange++) {
            dimStartMap = dimStartMap | (1 << distRange);
            int srcDimSize;
            for (srcDimSize = 1; srcDimSize < dimensions[distRange]; srcDimSize++) {
                // binomial(ts - srcDimSize - 1, remaining - 1) counts the ways to split the rest
                // among the elements still to come, each at least 1; the code below subtracts the
                // splits where an element would exceed totalItems.
                int size =
                        binomial(ts - srcDimSize - 1, dimensions.length - distRange - 2);
                if (mostOnEnd && dimStartMap == 0 && (ts - srcDimSize - (dimensions.length - distRange - 1) >= dimensions.length
                        - distRange - 1)) {
                    size -= binomial(ts - srcDimSize - (dimensions.length - distRange),
                            dimensions.length - distRange - 2);
                }
                // With two or more elements left, each over-limit offset is counted by binomial
                // and multiplied by the number of elements that could hold it.
                if (dimensions.length - distRange - 1 > 1) {
                    int newSize = 0;
                    for (int offset = ts - srcDimSize - (dimensions.length - distRange - 2); offset > totalItems; --offset) {
                        newSize += binomial(ts - srcDimSize - offset - 1, dimensions.length - distRange - 3);
                    }
                    size -= (dimensions.length - distRange - 1) * newSize;
                } else if (ts - srcDimSize > totalItems) {
                    size--;
                }
                ways = ways + size;
               dimStartMap = dimStartMap & ~(1<<distRange);
            }
            // reduce the total number of items by the deduction.
            ts -= srcDimSize;
        }
        return ways;
    }
}
