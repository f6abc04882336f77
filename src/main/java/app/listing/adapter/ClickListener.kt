/*
 * On click, passes the bound advert's allegroUrl to the owning holder's clickAction.
 */
package app.listing.adapter

import android.view.View
import app.listing.items.ListItem

class ClickListener(private val owner: AdvertViewHolder, private val item: ListItem.AdvertItem) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.clickAction(item.data.allegroUrl)
    }
}
