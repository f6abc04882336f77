/*
 * Treats two sections as the same item whenever their titles are equal, whatever cells they hold.
 */
package app.more.items

import app.more2.ListCell

object SameIdComparator: (ListCell.SectionCell, ListCell.SectionCell) -> Boolean {
    override fun invoke(
        oldItem: ListCell.SectionCell,
        newItem: ListCell.SectionCell
    ): Boolean = oldItem.title == newItem.title
}
