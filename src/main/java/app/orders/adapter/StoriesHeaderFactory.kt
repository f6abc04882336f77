/*
 * Supplies a factory lambda that inflates a FrameContainerBinding, unattached to the parent, and
 * wraps it in a StoriesHeaderViewHolder.
 */
package app.orders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.FrameContainerBinding

object StoriesHeaderFactory {

    val FACTORY: (LayoutInflater, ViewGroup) -> StoriesHeaderViewHolder
        get() = { inflater, parent ->
            val binding = FrameContainerBinding.inflate(inflater, parent, false)
            StoriesHeaderViewHolder(binding)
        }

}
