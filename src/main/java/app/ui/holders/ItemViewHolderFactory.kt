/*
 * Creates a FullSpanViewHolder by inflating the listing footer layout against the parent without
 * attaching it, which leaves the RecyclerView to add the view.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.pager.ItemViewBinding
import pl.ixdavia.android.lokalnie.R

object ItemViewHolderFactory :
	Function2<LayoutInflater, ViewGroup, FullSpanViewHolder> {

	override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FullSpanViewHolder {
		val binding = ItemViewBinding(inflater.inflate(R.layout.listing_footer, parent, false))
		return FullSpanViewHolder(binding)
	}
}
