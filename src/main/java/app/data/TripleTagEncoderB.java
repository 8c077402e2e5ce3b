/*
 * A singleton encoder that builds a nested tag chain once, when the class loads. ProtoTag(1) is
 * paired with first, and tags 2, 3 and 4 are chained as second and third wrap each step;
 * FieldMaps.freeze receives the final value.
 */
package app.data;

import androidx.datastore.preferences.protobuf.u0_2;

import java.io.IOException;

import encoding.ObjectEncoder;
import fields.FieldMaps;
import tags.TagChain;

public final class TripleTagEncoderB implements ObjectEncoder {

    public static final TripleTagEncoderB INSTANCE = new TripleTagEncoderB();

    // Builds the tagged field properties of the encoded type.
    static {
        Class<ProtoField> first = ProtoField.class;
        Class<ProtoField> second = ProtoField.class;
        Class<ProtoField> third = ProtoField.class;
        // Read from the inside out: the first pair takes tag 1, and each enclosing chain call adds
        // the next number, up to 4 at the outermost call.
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
