/*
 * A singleton encoder whose static block runs once at class load. It passes the value from u0_2.c,
 * built for ProtoField.class and ProtoTag(1), to FieldMaps.freeze, with no TagChain step.
 */
package app.data;

import androidx.datastore.preferences.protobuf.u0_2;

import java.io.IOException;

import encoding.ObjectEncoder;
import fields.FieldMaps;

public final class SingleTagEncoder implements ObjectEncoder {

    public static final SingleTagEncoder INSTANCE = new SingleTagEncoder();

    // Builds the tagged field properties of the encoded type.
    static {
        FieldMaps.freeze(u0_2.c(ProtoField.class, new ProtoTag(1)));
    }

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        throw null;
    }
}
