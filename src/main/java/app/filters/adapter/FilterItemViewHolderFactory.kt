/*
 * Inflates the filter input layout and wraps it in a range input view holder, passing the stored
 * change handler on so the holder can report edits. Because the class is a (LayoutInflater,
 * ViewGroup) function, an instance can be used wherever such an inflater function is expected.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.FilterInputBinding
import pl.ixdavia.android.lokalnie.filters.presentation.RangeItemChangeHandler

internal class FilterItemViewHolderFactory(
    val onItemClick: RangeItemChangeHandler
) : ((LayoutInflater, ViewGroup) -> RangeInputViewHolder) {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RangeInputViewHolder {
        // Passing false leaves the new row detached, so the RecyclerView can attach it itself.
        val binding =
            FilterInputBinding.inflate(
                layoutInflater,
                viewGroup,
                false
            )
        return RangeInputViewHolder(
            binding,
            onItemClick
        )
    }
}
