/*
 * A singleton encoder that writes a FormatOptions object as a single field. It adds the object's
 * kind value to the context under the "format" descriptor, which the static block builds once.
 */
package app.data;

import androidx.appcompat.widget.v0_2;
import androidx.datastore.preferences.protobuf.u0_2;

import java.io.IOException;
import java.util.HashMap;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class FormatEncoder implements ObjectEncoder {

    public static final FormatEncoder INSTANCE = new FormatEncoder();

    public static final FieldDescriptor formatField;

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        // Both casts throw ClassCastException if encode is given any other object or writer type.
        FormatOptions format = (FormatOptions) obj;
        final ObjectEncoderContext context = (ObjectEncoderContext) writer;
        context.add(formatField, format.kind);
    }

    static {
        // formatField is final and static, so it must be assigned here, at class load, before any
        // encode call can use it.
        HashMap map = u0_2.c(ProtoField.class, new ProtoTag(1));
        formatField = new FieldDescriptor("format", v0_2.d(map));
    }
}
