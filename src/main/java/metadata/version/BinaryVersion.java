package metadata.version;

import gl.p_2;
import gl.v_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import zl.d_2;
import zl.e_2;
import zl.f_2;

/**
 * Version whose numbers are read from a stream by Reader or given directly; the constructor copies
 * its argument.
 */
public final class BinaryVersion extends fn.a_2 {
    public static final BinaryVersion latest = new BinaryVersion(1, 0, 7);

    public static final class Reader {
        public static BinaryVersion read(InputStream input) throws IOException {
            DataInputStream dataInputStream = new DataInputStream(input);
            // the stream starts with the number of version components that follow
            d_2 range = new f_2(1, dataInputStream.readInt());
            ArrayList<Integer> components = new ArrayList<>(p_2.B(range));
            e_2 iterator = range.iterator();
            while (iterator.A) {
                iterator.nextInt();
                // Each component is a 4-byte big-endian int read in stream order; a stream that
                // ends early throws EOFException.
                components.add(Integer.valueOf(dataInputStream.readInt()));
            }
            int[] numbers = v_2.s0(components);
            int[] copyOf = Arrays.copyOf(numbers, numbers.length);
            return new BinaryVersion(copyOf);
        }
    }

    static {
        new BinaryVersion();
    }

    public BinaryVersion(int... numbers) {
        // The copy keeps later writes to the caller's array from changing this version.
        super(Arrays.copyOf(numbers, numbers.length));
    }
}
