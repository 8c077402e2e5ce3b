/*
 * A singleton encoder whose static initializer runs once, when the class loads. It nests
 * ProtoTag(1) inside three TagChain.chain calls with tags 2, 3 and 4, then hands the result to
 * FieldMaps.freeze.
 */
package app.data;

import androidx.datastore.preferences.protobuf.u0_2;

import java.io.IOException;

import encoding.ObjectEncoder;
import fields.FieldMaps;
import tags.TagChain;

public final class ConfigEncoder implements ObjectEncoder {

    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    // Builds the tagged field properties of the encoded type.
    static {
        Class<ProtoField> first = ProtoField.class;
        Class<ProtoField> second = ProtoField.class;
        Class<ProtoField> third = ProtoField.class;
        // Read from the inside out: first is paired with ProtoTag(1) and chained with 2, second
        // wraps that and chains 3, and third wraps that and chains 4, so the outermost call
        // carries tag 4.
        FieldMaps.freeze(u0_2.c(ProtoField.class,
                TagChain.chain(u0_2.c(third,
                TagChain.chain(u0_2.c(second,
                TagChain.chain(u0_2.c(first, new ProtoTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        throw null;
    }
}
