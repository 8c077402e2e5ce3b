package androidx.compose.ui.input.pointer

class AndroidPointerIcon : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact class match counts, so any two AndroidPointerIcon instances are equal.
        if (other?.javaClass != this::class.java) return false
        return true
    }

    override fun hashCode(): Int {
        // No icon is held, so all instances share one hash, matching equals
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "AndroidPointerIcon(pointerIcon=${null})"
    }
}
