/*
 * Exposes one shared encoder for TicketData. When the class loads, it registers with FieldRegistry
 * a value nested two levels deep around FieldTag.class.
 */
package app.data;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;
import registry.FieldRegistry;
import tagging.TagChain;

public final class TicketEncoder
implements ValueEncoder {
    public static final TicketEncoder INSTANCE = new TicketEncoder();

    static {
        Class<FieldTag> innerTagType = FieldTag.class;
        Class<FieldTag> outerTagType = FieldTag.class;
        // TagValue(1) sits innermost, wrapped by TagChain.withTag first with 2 and then with 3.
        FieldRegistry.register(androidx.datastore.preferences.protobuf.u0_2.c(FieldTag.class,
                TagChain.withTag(androidx.datastore.preferences.protobuf.u0_2.c(outerTagType,
                TagChain.withTag(androidx.datastore.preferences.protobuf.u0_2.c(innerTagType, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        TicketData ticketData = (TicketData)value;
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
