/*
 * Treats two BadgeCell items as equal when their titles match; badge count and url are not
 * compared.
 */
package app.more.items

import app.more2.ListCell

object ChipItemDiffCallback : (ListCell.BadgeCell, ListCell.BadgeCell) -> Boolean {
    override fun invoke(oldItem: ListCell.BadgeCell, newItem: ListCell.BadgeCell): Boolean = oldItem.title == newItem.title
}
