/*
 * Click listener for a ChipViewHolder row that passes the bound BadgeCell's url to the holder's
 * actionOpenExternal callback.
 */
package app.more.items

import android.view.View
import app.more2.ListCell

class ItemClickListener(
    val owner: ChipViewHolder,
    val item: ListCell.BadgeCell
): View.OnClickListener {

    override fun onClick(v: View?) {
        owner.actionOpenExternal(item.url)
    }
}
