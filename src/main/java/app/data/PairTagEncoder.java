/*
 * A singleton encoder whose static block runs once, when the class loads. It pairs
 * ProtoField.class with ProtoTag(1), chains the result with tag 2 through TagChain, and passes it
 * to FieldMaps.freeze.
 */
package app.data;

import androidx.datastore.preferences.protobuf.u0_2;

import java.io.IOException;

import encoding.ObjectEncoder;
import fields.FieldMaps;
import tags.TagChain;

public final class PairTagEncoder implements ObjectEncoder {

    public static final PairTagEncoder INSTANCE = new PairTagEncoder();

    // Builds the tagged field properties of the encoded type.
    static {
        Class<ProtoField> first = ProtoField.class;
        FieldMaps.freeze(u0_2.c(ProtoField.class,
                TagChain.chain(u0_2.c(first, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        throw null;
    }
}
