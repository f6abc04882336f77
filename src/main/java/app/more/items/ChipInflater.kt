/*
 * Creates a ChipViewHolder from a new ChipRowBinding and the openExternal callback, which later
 * receives the tapped item's url.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.ChipRowBinding

class ChipInflater(
        val openExternal: (url: String) -> Unit
) : (LayoutInflater, ViewGroup) -> ChipViewHolder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ChipViewHolder {
        return ChipViewHolder(
                ChipRowBinding.inflate(inflater, parent, false),
                openExternal
        )
    }

}
