/*
 * Exposes one shared encoder for ItemData. When the class loads, it registers with FieldRegistry a
 * value built three levels deep around FieldTag.class.
 */
package app.data;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;
import registry.FieldRegistry;
import tagging.TagChain;

public final class ItemEncoder
implements ValueEncoder {
    public static final ItemEncoder INSTANCE = new ItemEncoder();

    static {
        Class<FieldTag> innerTagType = FieldTag.class;
        Class<FieldTag> middleTagType = FieldTag.class;
        Class<FieldTag> outerTagType = FieldTag.class;
        // TagValue(1) sits innermost. TagChain.withTag wraps it with 2, that result with 3 and the
        // outer one with 4, and each level is built around the FieldTag class.
        FieldRegistry.register(androidx.datastore.preferences.protobuf.u0_2.c(FieldTag.class,
                TagChain.withTag(androidx.datastore.preferences.protobuf.u0_2.c(outerTagType,
                TagChain.withTag(androidx.datastore.preferences.protobuf.u0_2.c(middleTagType,
                TagChain.withTag(androidx.datastore.preferences.protobuf.u0_2.c(innerTagType, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ItemData itemData = (ItemData)value;
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
