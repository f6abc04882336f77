/*
 * Forwards a click to the holder's URL callback with the card title; a null action or URL ignores
 * the click.
 */
package banners.adapter

import android.view.View
import home.banner.Action

class ButtonClickListener(
    private val link: Action?,
    private val holder: CardViewHolder,
    private val cardTitle: String
): View.OnClickListener {
    override fun onClick(view: View?) {
        link?.url?.let({ url ->
            holder.onClickAdBannerUrl(url, cardTitle)
        })
    }
}
