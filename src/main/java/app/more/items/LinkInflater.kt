/*
 * Creates a LinkViewHolder from a new TitleRowBinding and the openExternal callback, which
 * receives a url when a link row is tapped.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.TitleRowBinding

class LinkInflater(
        val openExternal: (url: String) -> Unit
) : (LayoutInflater, ViewGroup) -> LinkViewHolder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LinkViewHolder {
        return LinkViewHolder(
                TitleRowBinding.inflate(inflater, parent, false),
                openExternal
        )
    }

}
