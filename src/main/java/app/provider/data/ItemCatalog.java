/*
 * Bundles protobuf-lite extension descriptors from Kotlin's metadata schema with an
 * ExtensionRegistryLite. Each descriptor ties one kind of metadata message to an extension value.
 * The message kinds are class, constructor, function, property, enum entry, value parameter, type
 * and type parameter. The value is a list of annotations for every field except detailsByKey. All
 * fields are final and set only by the constructor, so an instance cannot change once built.
 */
package app.provider.data;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import java.util.List;


/**
 * Holds keyed lists of ProtoBuf.Annotation items per content kind. Menus, tabs, cards and dialogs are always null
 * after construction, so readers of those four fields must handle null.
 */
public class ItemCatalog {

    /**
     * The first type argument is the message the extension is read from, the second is its value;
     * here a constructor message carries a list of annotations.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> sectionsByKey;
    /**
     * Read from class messages.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> bannersByKey;
    /**
     * Read from function messages, the same extended type as menusByKey.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> categoriesByKey;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> menusByKey;
    /**
     * This field and the next five all extend property messages with annotation lists;
     * detailsByKey also extends property messages but holds a single value.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> layoutsByKey;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> headersByKey;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> footersByKey;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> tabsByKey;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> cardsByKey;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> dialogsByKey;
    /**
     * Read from enum entry messages.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> ribbonsByKey;
    /**
     * Unlike the other maps, each key maps to a single ProtoBuf.Annotation.Argument.Value value, not a list.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> detailsByKey;
    /**
     * Read from value parameter messages.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> listsByKey;
    /**
     * Read from type messages.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> gridsByKey;
    /**
     * Read from type parameter messages.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> pagesByKey;

    /**
     * Protobuf-lite parsing decodes an extension field only when the registry passed to the parser
     * contains that extension.
     */
    public final ExtensionRegistryLite settings;

    /**
     * Arguments are positional and several share a type. The 2nd and 5th are both function
     * extensions, and the 6th, 7th and 8th are all property-list extensions. Swapping any of these
     * still compiles but stores the wrong descriptor in the field.
     */
    public ItemCatalog(ExtensionRegistryLite settings, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> navigationItemsByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> sectionsByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> bannersByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> categoriesByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> layoutsByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> headersByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> footersByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> ribbonsByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> detailsByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> listsByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> gridsByKey, GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> pagesByKey) {
        this.settings = settings;
        this.sectionsByKey = sectionsByKey;
        this.bannersByKey = bannersByKey;
        this.categoriesByKey = categoriesByKey;
        // navigationItemsByKey is not stored; menus, tabs, cards and dialogs stay unset
        this.menusByKey = null;
        this.layoutsByKey = layoutsByKey;
        this.headersByKey = headersByKey;
        this.footersByKey = footersByKey;
        this.cardsByKey = null;
        this.tabsByKey = null;
        this.dialogsByKey = null;
        this.ribbonsByKey = ribbonsByKey;
        this.detailsByKey = detailsByKey;
        this.listsByKey = listsByKey;
        this.gridsByKey = gridsByKey;
        this.pagesByKey = pagesByKey;

    }
}
