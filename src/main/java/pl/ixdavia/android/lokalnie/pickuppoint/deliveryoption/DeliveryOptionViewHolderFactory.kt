/*
 * Builds delivery option rows for a list by inflating the radio option layout into the given
 * parent and wrapping it in a holder that carries one shared click callback.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindableViewHolder
import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption
import pickuppoint.deliveryoption.ui.DeliveryOptionItem
import pl.ixdavia.android.lokalnie.uipickuppointmap.R
import app.ui.binding.RadioOptionBinding

class DeliveryOptionViewHolderFactory(
    private val onDeliveryOptionClick: (DeliveryOption) -> Unit,
) : (LayoutInflater, ViewGroup) -> BindableViewHolder<DeliveryOptionItem> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindableViewHolder<DeliveryOptionItem> {
        // attachToRoot is false because the list attaches the row itself, and the parent is passed
        // only so the layout's params are resolved.
        val view = inflater.inflate(R.layout.radio_option_item, parent, false)
        return DeliveryOptionViewHolder(
            binding = RadioOptionBinding.bind(view),
            onDeliveryOptionClick = onDeliveryOptionClick,
        )
    }
}
