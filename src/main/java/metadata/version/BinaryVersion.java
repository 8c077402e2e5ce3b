/*
 * Holds a metadata binary version as int components, with 1.0.7 as latest; its nested Reader
 * parses one from a stream and hands the numbers to the superclass constructor.
 */
package metadata.version;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class BinaryVersion extends kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion {
    public static final BinaryVersion latest = new BinaryVersion(1, 0, 7);

    public static final class Reader {
        /**
         * Reads a big-endian int count, then that many int components: a count of 2 followed by 1
         * and 4 yields 1.4. A count of zero or less yields no components, and a stream that ends
         * early throws EOFException. The stream is never closed here.
         */
        public static BinaryVersion read(InputStream input) throws IOException {
            DataInputStream dataInputStream = new DataInputStream(input);
            // the stream starts with the number of version components that follow
            IntProgression range = new IntRange(1, dataInputStream.readInt());
            ArrayList<Integer> components = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();
            while (iterator.hasNext()) {
                iterator.nextInt();
                components.add(Integer.valueOf(dataInputStream.readInt()));
            }
            int[] numbers = CollectionsKt.toIntArray(components);
            int[] copyOf = Arrays.copyOf(numbers, numbers.length);
            return new BinaryVersion(copyOf);
        }
    }

    static {
        new BinaryVersion();
    }

    public BinaryVersion(int... numbers) {
        super(Arrays.copyOf(numbers, numbers.length));
    }
}
