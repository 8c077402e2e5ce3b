/*
 * A singleton encoder whose static initializer runs once, when the class loads. Starting from
 * ProtoTag(1) for ProtoField.class, it builds nested TagChain calls for tags 2 through 9, then
 * passes the result to FieldMaps.freeze.
 */
package app.data;

import androidx.datastore.preferences.protobuf.u0_2;

import java.io.IOException;

import encoding.ObjectEncoder;
import fields.FieldMaps;
import tags.TagChain;

public final class NineTagEncoder implements ObjectEncoder {

    public static final NineTagEncoder INSTANCE = new NineTagEncoder();

    // Builds the tagged field properties of the encoded type.
    static {
        Class<ProtoField> first = ProtoField.class;
        Class<ProtoField> second = ProtoField.class;
        Class<ProtoField> third = ProtoField.class;
        Class<ProtoField> fourth = ProtoField.class;
        Class<ProtoField> fifth = ProtoField.class;
        Class<ProtoField> sixth = ProtoField.class;
        Class<ProtoField> seventh = ProtoField.class;
        Class<ProtoField> eighth = ProtoField.class;
        // Read from the innermost call outward: first is paired with ProtoTag(1) and chained with
        // 2. Each later variable wraps the previous result and chains the next number, and the
        // outermost call, on eighth, chains 9, giving tags 1 to 9 in order.
        FieldMaps.freeze(u0_2.c(ProtoField.class,
                TagChain.chain(u0_2.c(eighth,
                TagChain.chain(u0_2.c(seventh,
                TagChain.chain(u0_2.c(sixth,
                TagChain.chain(u0_2.c(fifth,
                TagChain.chain(u0_2.c(fourth,
                TagChain.chain(u0_2.c(third,
                TagChain.chain(u0_2.c(second,
                TagChain.chain(u0_2.c(first, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)));
    }

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        throw null;
    }
}
