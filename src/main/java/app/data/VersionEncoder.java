/*
 * Exposes one shared encoder for VersionData. When the class loads, it registers with
 * FieldRegistry a value built from FieldTag.class and TagValue(1), with no TagChain wrapping.
 */
package app.data;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;
import registry.FieldRegistry;

public final class VersionEncoder
implements ValueEncoder {
    public static final VersionEncoder INSTANCE = new VersionEncoder();

    static {
        FieldRegistry.register(androidx.datastore.preferences.protobuf.u0_2.c(FieldTag.class, new TagValue(1)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        VersionData versionData = (VersionData)value;
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
