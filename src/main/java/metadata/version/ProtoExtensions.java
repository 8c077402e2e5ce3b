/*
 * Defines the protobuf-lite extensions that attach annotation lists, a package module-name int and
 * a constant value to Kotlin metadata messages, and adds them to an extension registry. The
 * singular packageModuleName is built in its field initializer and the rest in the static
 * initializer, which reuses shared default instances. A parser decodes these fields only when it
 * is given a registry that registerAllExtensions has already filled; otherwise they stay unknown
 * fields. Extension numbers need only be unique per extended message, so most of them reuse 150.
 */
package metadata.version;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class ProtoExtensions {
    /**
     * Field 151 on ProtoBuf.Package as int32; it shares 151 with compileTimeValue without conflict because that
     * one extends a different message.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> packageModuleName = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Package.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);
    /**
     * Each list field below holds zero or more Annotation messages decoded from repeated
     * occurrences of its field, and is assigned once in the static initializer.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> classAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> constructorAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> functionAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyGetterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertySetterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> compileTimeValue;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> enumEntryAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> parameterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> typeAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> typeParameterAnnotation;

    static {
        // Default instances are fetched once into locals and passed as the containing-type and
        // element prototypes; the containing type is what ties each extension to the message it
        // extends.
        ProtoBuf.Class classDefault = ProtoBuf.Class.getDefaultInstance();
        ProtoBuf.Annotation annotationDefault = ProtoBuf.Annotation.getDefaultInstance();
        WireFormat.FieldType messageType = WireFormat.FieldType.MESSAGE;
        // The arguments are the extended message, the element default, no enum map, field 150,
        // MESSAGE wire type, not packed and the element class. Message-typed repeated fields
        // cannot use packed encoding, so false is required.
        classAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(classDefault, annotationDefault, null, 150, messageType, false, ProtoBuf.Annotation.class);
        constructorAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Constructor.getDefaultInstance(), annotationDefault, null, 150, messageType, false, ProtoBuf.Annotation.class);
        functionAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Function.getDefaultInstance(), annotationDefault, null, 150, messageType, false, ProtoBuf.Annotation.class);
        ProtoBuf.Property propertyDefault = ProtoBuf.Property.getDefaultInstance();
        propertyAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(propertyDefault, annotationDefault, null, 150, messageType, false, ProtoBuf.Annotation.class);
        // Getter and setter annotations extend the same ProtoBuf.Property as the property list and
        // compileTimeValue, so they take 152 and 153 instead of 150 or 151.
        propertyGetterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(propertyDefault, annotationDefault, null, 152, messageType, false, ProtoBuf.Annotation.class);
        propertySetterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(propertyDefault, annotationDefault, null, 153, messageType, false, ProtoBuf.Annotation.class);
        ProtoBuf.Annotation.Argument.Value valueDefault = ProtoBuf.Annotation.Argument.Value.getDefaultInstance();
        // Passes the Value default instance both as the default value and as the message
        // prototype, so reading this extension from a Property that lacks it gives that instance,
        // not null.
        compileTimeValue = GeneratedMessageLite.newSingularGeneratedExtension(propertyDefault, valueDefault, valueDefault, null, 151, messageType, ProtoBuf.Annotation.Argument.Value.class);
        enumEntryAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.EnumEntry.getDefaultInstance(), annotationDefault, null, 150, messageType, false, ProtoBuf.Annotation.class);
        parameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.ValueParameter.getDefaultInstance(), annotationDefault, null, 150, messageType, false, ProtoBuf.Annotation.class);
        typeAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Type.getDefaultInstance(), annotationDefault, null, 150, messageType, false, ProtoBuf.Annotation.class);
        typeParameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.TypeParameter.getDefaultInstance(), annotationDefault, null, 150, messageType, false, ProtoBuf.Annotation.class);
    }

    /**
     * Adds each of the twelve extensions declared above. It must run before parsing with this
     * registry, and a new extension declared here is decoded only once it is also added to this
     * list.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(packageModuleName);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyGetterAnnotation);
        registry.add(propertySetterAnnotation);
        registry.add(compileTimeValue);
        registry.add(enumEntryAnnotation);
        registry.add(parameterAnnotation);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
    }
}
