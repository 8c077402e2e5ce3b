/*
 * Exposes one shared encoder for OrderData. When the class first loads, it registers with
 * FieldRegistry a value built from FieldTag.class around TagValue(1), which TagChain.withTag has
 * wrapped with 2.
 */
package app.data;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;
import registry.FieldRegistry;
import tagging.TagChain;

public final class OrderEncoder
implements ValueEncoder {
    public static final OrderEncoder INSTANCE = new OrderEncoder();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        FieldRegistry.register(androidx.datastore.preferences.protobuf.u0_2.c(FieldTag.class,
                TagChain.withTag(androidx.datastore.preferences.protobuf.u0_2.c(tagType, new TagValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        OrderData orderData = (OrderData)value;
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
