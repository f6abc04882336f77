/*
 * Click listener for a LinkViewHolder row that passes the bound LinkCell's url to the holder's
 * actionOpenExternal callback.
 */
package app.more.items

import android.view.View
import app.more2.ListCell

class LinkClickListener(
        val owner: LinkViewHolder,
        val item: ListCell.LinkCell
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.actionOpenExternal(item.url)
    }
}
