/*
 * Identifies a pointer icon by an integer type; instances of this exact class are equal when their
 * types match, and hashCode follows type so equal icons hash alike.
 */
package androidx.compose.ui.input.pointer

class AndroidPointerIconType(val type: Int) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this::class.java) return false

        other as AndroidPointerIconType
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=${type})"
    }
}
