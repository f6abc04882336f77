/*
 * A selectable suggested-address list row whose equality, hash and text form are written by hand
 * over all four fields.
 */
package app.delivery

import app.list.ListItem

internal class SuggestedLocationItem(
    val id: String,
    val address: String,
    val source: String?,
    val selected: Boolean
) : ListItem {

    /**
     * Every field counts, selected included, so the same address with its selection toggled is a
     * different item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedLocationItem) return false

        if (id != other.id) return false
        if (address != other.address) return false
        if (source != other.source) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Folds the fields in with multiplier 31, where a null source adds 0. Selected is added last
     * as 1 or 0, so flipping it changes the hash by exactly 1.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SuggestedLocationItem(id=$id, address=$address, source=$source, selected=$selected)"
    }
}
