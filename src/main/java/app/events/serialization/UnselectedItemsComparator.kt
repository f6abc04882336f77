package app.events.serialization

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ItemBinding

/**
 * Creates the view holder of the row that ends the extended-parameter list (EventSerializer.Descriptor
 * hands it to its factory as the view-holder creator).
 */
object UnselectedItemsComparator : (LayoutInflater, ViewGroup) -> EventSerializer {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): EventSerializer =
        EventSerializer(ItemBinding.inflate(inflater, parent, false))
}
