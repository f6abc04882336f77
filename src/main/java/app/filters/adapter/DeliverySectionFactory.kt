/*
 * Inflates a ListCardBinding and wraps it in a DeliverySectionViewHolder, passing on the callback
 * that takes a delivery filter and its new selected state; DeliverySectionViewHolderFactory uses
 * this as its view binder.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ListCardBinding
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter

class DeliverySectionFactory(
    private val onSelectDelivery: (DeliveryFilter, Boolean) -> Unit
) : Function2<LayoutInflater, ViewGroup, DeliverySectionViewHolder> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): DeliverySectionViewHolder =
        ListCardBinding.inflate(inflater, container).let {
            DeliverySectionViewHolder(
                it,
                onSelectDelivery
            )
        }
}
