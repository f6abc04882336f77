/*
 * Inflates LayoutHolder without attaching it to the parent, because RecyclerView attaches item
 * views itself, and wraps it in FullSpanViewHolder.
 */
package app.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import layout.LayoutHolder

object LinearRowInflater : (LayoutInflater, ViewGroup) -> FullSpanViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FullSpanViewHolder {
        return FullSpanViewHolder(LayoutHolder.inflate(inflater, parent, false))
    }
}
