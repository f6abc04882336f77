package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.pager.ItemViewBinding

object ItemViewHolderFactory :
	Function2<LayoutInflater, ViewGroup, FullSpanViewHolder> {

	override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FullSpanViewHolder {
		// attachToParent is false because RecyclerView attaches the view itself.
		val binding = ItemViewBinding.inflate(inflater, parent, false)
		return FullSpanViewHolder(binding)
	}
}
