package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context

/** An input that picks one or more items from groups; [selectionIds] are the chosen items' ids. */
interface SelectComponentInfo : InputComponentInfo {
    val itemGroups: List<ItemGroup>
    val multipleSelection: Boolean
    var selectionIds: List<String>
    val placeholder: String
    val groupStyle: GroupStyle
    val regulation: Regulation
    val appearance: InputSelectComponentInfo.Appearance

    /**
     * An empty selection counts as no value, whatever the ids refer to.
     */
    override fun hasValue(): Boolean = selectionIds.isNotEmpty()

    /**
     * Names follow group and item order, not the order of choice; an id found in several groups is
     * shown once, and an id with no item is left out.
     */
    override fun getDisplayText(context: Context): String =
        itemGroups.flatMap { it.items }.filter { selectionIds.contains(it.id) }
            .distinctBy { it.id }.joinToString(", ") { it.name }

    /** A group of items; a [virtual] group is made by the app (e.g. the shops near the member). */
    data class ItemGroup(
        val name: String,
        val items: List<Item>,
        val virtual: Boolean = false,
    ) : java.io.Serializable

    /**
     * id is what selectionIds holds; name is what is shown.
     */
    data class Item(
        val id: String,
        val name: String,
        val description: String = "",
    ) : java.io.Serializable

    /** How many items may be chosen at most. */
    data class Regulation(
        val maxCount: Int = Int.MAX_VALUE,
    ) : java.io.Serializable

    /** How the groups are shown in the bottom sheet: one list, sections with headers, or tabs. */
    enum class GroupStyle { Tab, Section, None }
}
