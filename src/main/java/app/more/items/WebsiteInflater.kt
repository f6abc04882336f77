/*
 * Creates a WebsiteViewHolder from a new WebsiteBinding and the openWebsite callback, which later
 * receives the tapped library's website url.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.WebsiteBinding

class WebsiteInflater(
    val openWebsite: (url: String) -> Unit
) : (LayoutInflater, ViewGroup) -> WebsiteViewHolder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): WebsiteViewHolder {
        return WebsiteViewHolder(WebsiteBinding.inflate(inflater, parent, false), openWebsite)
    }
}
