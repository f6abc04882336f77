/*
 * Builds an AdvertViewHolder from an AdvertLayout that is not attached to the parent, and hands it
 * the callback that receives a URL.
 */
package app.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import layout.AdvertLayout

class AdvertInflater(private val clickAction: (url: String) -> Unit) : (LayoutInflater, ViewGroup) -> AdvertViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AdvertViewHolder {
        return AdvertViewHolder(AdvertLayout.inflate(inflater, parent, false), clickAction)
    }
}
