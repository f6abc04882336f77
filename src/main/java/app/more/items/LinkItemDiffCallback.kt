/*
 * Treats two LinkCell items as equal when their titles match; the url is not compared.
 */
package app.more.items

import app.more2.ListCell

object LinkItemDiffCallback : (ListCell.LinkCell, ListCell.LinkCell) -> Boolean {
    override fun invoke(oldItem: ListCell.LinkCell, newItem: ListCell.LinkCell): Boolean = oldItem.title == newItem.title
}
