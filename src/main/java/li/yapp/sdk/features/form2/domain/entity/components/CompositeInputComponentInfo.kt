package li.yapp.sdk.features.form2.domain.entity.components

/** An input made of several inputs (address, name, dates), each sent under its own key. */
interface CompositeInputComponentInfo : InputComponentInfo {
    val components: List<InputComponentInfo>

    val inputComponents: List<InputComponentInfo>
        get() = components

    /**
     * The parts' keys joined by "|": parts with keys "a" and "b" give "a|b".
     */
    override val key: String
        get() = components.joinToString("|") { it.key }

    /**
     * Read-only only when every part is; an empty list counts as read-only.
     */
    override val readonly: Boolean
        get() = components.all { it.readonly }

    /**
     * Errors belong to the parts, so the whole has no error text of its own.
     */
    override val errorText: String
        get() = ""
}
