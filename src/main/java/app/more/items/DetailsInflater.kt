/*
 * Creates a DetailsViewHolder from a new DetailsBinding, passing the parent's Resources so the
 * holder can load and format its strings.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.DetailsBinding

object DetailsInflater : (LayoutInflater, ViewGroup) -> DetailsViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): DetailsViewHolder {
        return DetailsViewHolder(
                DetailsBinding.inflate(inflater, parent, false),
                parent.resources
        )
    }

}
