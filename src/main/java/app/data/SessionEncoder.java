/*
 * Exposes one shared encoder for SessionData. When the class first loads, it registers with
 * FieldRegistry a value built from FieldTag.class around TagValue(1), which TagChain.withTag has
 * wrapped with 2.
 */
package app.data;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;
import registry.FieldRegistry;
import tagging.TagChain;

public final class SessionEncoder
implements ValueEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        FieldRegistry.register(androidx.datastore.preferences.protobuf.u0_2.c(FieldTag.class,
                TagChain.withTag(androidx.datastore.preferences.protobuf.u0_2.c(tagType, new TagValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        SessionData sessionData = (SessionData)value;
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
